// Stand-in for the host IDE platform API.
// A tree node that is both the PSI element and its AST node.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.*;

import java.util.*;

public class CompositePsiElement implements PsiElement, ASTNode {
  private final IElementType myType;
  private final List<CompositePsiElement> myChildren = new ArrayList<>();
  private CompositePsiElement myParent;

  public CompositePsiElement(IElementType type) {
    myType = type;
  }

  public CompositePsiElement addChild(CompositePsiElement... children) {
    for (CompositePsiElement child : children) {
      child.myParent = this;
      myChildren.add(child);
    }
    return this;
  }

  @Override
  public IElementType getElementType() {
    return myType;
  }

  @Override
  public ASTNode findChildByType(IElementType type) {
    return findChildByType(TokenSet.create(type));
  }

  public ASTNode findChildByType(TokenSet types) {
    for (CompositePsiElement child : myChildren) {
      if (types.contains(child.myType)) return child;
    }
    return null;
  }

  @Override
  public PsiElement getParent() {
    return myParent;
  }

  @Override
  public PsiElement getFirstChild() {
    return myChildren.isEmpty() ? null : myChildren.get(0);
  }

  @Override
  public PsiElement getLastChild() {
    return myChildren.isEmpty() ? null : myChildren.get(myChildren.size() - 1);
  }

  @Override
  public PsiElement getPrevSibling() {
    return sibling(-1);
  }

  @Override
  public PsiElement getNextSibling() {
    return sibling(1);
  }

  private PsiElement sibling(int step) {
    if (myParent == null) return null;
    int index = myParent.myChildren.indexOf(this) + step;
    return index >= 0 && index < myParent.myChildren.size() ? myParent.myChildren.get(index) : null;
  }

  /**
   * A node's text is only its children's text joined, so a childless node gives an empty string.
   * In the platform, by contrast, a leaf returns its own source text.
   */
  @Override
  public String getText() {
    StringBuilder text = new StringBuilder();
    for (CompositePsiElement child : myChildren) text.append(child.getText());
    return text.toString();
  }

  @Override
  public ASTNode getNode() {
    return this;
  }
}
