// Stand-in for the host IDE platform API.
package com.intellij.codeInsight.daemon.impl.analysis;

public class HighlightInfoHolder {
}
