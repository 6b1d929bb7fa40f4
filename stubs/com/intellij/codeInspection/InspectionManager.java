// Stand-in for the host IDE platform API.
package com.intellij.codeInspection;

import com.intellij.psi.PsiElement;

public class InspectionManager {
  public ProblemDescriptor createProblemDescriptor(PsiElement element, String description) {
    return new ProblemDescriptor(element, description);
  }
}
