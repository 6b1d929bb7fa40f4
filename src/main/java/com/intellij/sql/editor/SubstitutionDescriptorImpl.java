package com.intellij.sql.editor;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiUtilCore;
import org.jetbrains.annotations.*;

/**
 * Applies after a token whose type and its ancestors' types are the path; the block is the path's
 * element at blockIndex, and before + after are inserted when its tail lacks a required token.
 */
public record SubstitutionDescriptorImpl(IElementType @NotNull [] path, String before, String after, int blockIndex, TailCheck tailCheck) {
  /**
   * path[0] must match the token itself, path[1] its parent, and so on upward. Any mismatch
   * returns null.
   */
  public @Nullable String getTextToInsert(PsiElement token) {
    PsiElement element = token;
    PsiElement block = null;
    for (int i = 0; i < path.length; i++, element = element.getParent()) {
      if (PsiUtilCore.getElementType(element) != path[i]) return null;
      // Example: with path {END, BLOCK_STATEMENT} and blockIndex 1, an END token whose parent is a
      // BLOCK_STATEMENT makes that statement the block.
      if (i == blockIndex) block = element;
    }
    // If blockIndex lies outside the path, block stays null and nothing is inserted.
    return block == null || tailCheck.isClosed(block) ? null : before + after;
  }

  /** The tokens a closed block ends with; the mask marks those that must be there. */
  public record TailCheck(IElementType[] tokens, boolean[] required) {
    /**
     * Every token starts as optional; call mask to mark the required ones.
     */
    public static @NotNull TailCheck tail(IElementType @NotNull ... tokens) {
      return new TailCheck(tokens, new boolean[tokens.length]);
    }

    /**
     * required must be at least as long as tokens, because isClosed indexes both arrays in step
     * and would otherwise throw.
     */
    public @NotNull TailCheck mask(boolean @NotNull ... required) {
      return new TailCheck(tokens, required);
    }

    /** Reads the block's last children backwards, skipping optional tokens that are absent. */
    boolean isClosed(PsiElement block) {
      PsiElement child = block.getLastChild();
      for (int i = tokens.length - 1; i >= 0; i--) {
        // A matching child is consumed. An absent optional token leaves child in place for the
        // next check. Example: tokens {END, SEMICOLON} with mask {true, false} accepts a block
        // ending in END, but rejects one ending in ";" without END before it.
        if (child != null && PsiUtilCore.getElementType(child) == tokens[i]) {
          child = child.getPrevSibling();
        }
        else if (required[i]) {
          return false;
        }
      }
      // An empty tokens array, or one with no required entries, always counts as closed.
      return true;
    }
  }
}
