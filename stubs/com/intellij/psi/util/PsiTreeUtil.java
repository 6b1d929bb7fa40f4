// Stand-in for the host IDE platform API.
package com.intellij.psi.util;

import com.intellij.openapi.util.Condition;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

import java.util.function.UnaryOperator;

public final class PsiTreeUtil {
  private PsiTreeUtil() {
  }

  private static <T> T first(PsiElement e, UnaryOperator<PsiElement> next, Class<T> aClass) {
    for (; e != null && !aClass.isInstance(e); e = next.apply(e));
    return aClass.cast(e);
  }

  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> aClass) {
    // Walks parents with no stop at a file, unlike the platform, which gives null on reaching a
    // PsiFile.
    return element == null ? null : first(element.getParent(), PsiElement::getParent, aClass);
  }

  public static <T extends PsiElement> T getContextOfType(PsiElement element, Class<T> aClass) {
    return element == null ? null : first(element.getContext(), PsiElement::getContext, aClass);
  }

  public static <T extends PsiElement> T getTopmostParentOfType(PsiElement element, Class<T> aClass) {
    T result = null;
    for (T e = getParentOfType(element, aClass); e != null; e = getParentOfType(e, aClass)) result = e;
    return result;
  }

  public static <T extends PsiElement> T getPrevSiblingOfType(PsiElement element, Class<T> aClass) {
    return element == null ? null : first(element.getPrevSibling(), PsiElement::getPrevSibling, aClass);
  }

  public static <T extends PsiElement> T getChildOfType(PsiElement element, Class<T> aClass) {
    return element == null ? null : first(element.getFirstChild(), PsiElement::getNextSibling, aClass);
  }

  /** The first sibling of the type after the element, or from the element itself when not strict; callers pass no stop condition. */
  public static PsiElement findSiblingForward(PsiElement element, IElementType type, boolean strict, Condition<? super PsiElement> stopAt) {
    // Ignores stopAt, while the platform returns null once stopAt matches a sibling before the
    // type is found.
    for (PsiElement e = strict ? element.getNextSibling() : element; e != null; e = e.getNextSibling()) {
      if (PsiUtilCore.getElementType(e) == type) return e;
    }
    return null;
  }

  public static boolean isContextAncestor(PsiElement ancestor, PsiElement element, boolean strict) {
    for (PsiElement e = strict ? element.getContext() : element; ancestor != null && e != null; e = e.getContext()) {
      if (e == ancestor) return true;
    }
    return false;
  }
}
