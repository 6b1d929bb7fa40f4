// Stand-in for the host IDE platform API.
package com.intellij.codeInspection;

import com.intellij.psi.PsiElement;

public record ProblemDescriptor(PsiElement psiElement, String descriptionTemplate) {
}
