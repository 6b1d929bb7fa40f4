package example;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.sql.dialects.oracle.OraDialect;
import com.intellij.sql.dialects.oracle.psi.OraBinaryExpressionImpl;
import com.intellij.sql.psi.SqlTokens;

import static example.OraTrees.*;

/** Does the host IDE's part: builds trees as its parser would and asks the dialect and the PSI about them. */
public final class OraDialectExample {
  public static void main(String[] args) {
    OraDialect dialect = OraDialect.INSTANCE;

    // DECLARE n NATURAL; p POSITIVE; BEGIN ... n + p ... END;
    OraBinaryExpressionImpl sum = node(new OraBinaryExpressionImpl(NODE), ref("n"), tok(SqlTokens.SQL_OP_PLUS), ref("p"));
    // The block is built before getDasType is called, so the sum already sits beside the
    // declarations of n and p.
    block(var("n", "NATURAL"), var("p", "POSITIVE"), tok(SqlTokens.SQL_BEGIN), sum, tok(SqlTokens.SQL_END));
    System.out.println("n + p is of type " + sum.getDasType());

    // BEGIN| awaiting Enter
    CompositePsiElement begin = tok(SqlTokens.SQL_BEGIN);
    // begin gets a block parent, as the parser would give it, before the close-block processor is
    // asked what Enter inserts.
    block(begin);
    System.out.println("Enter after BEGIN inserts: " + dialect.getCloseBlockProcessor().getTextToInsert(begin));
  }
}
