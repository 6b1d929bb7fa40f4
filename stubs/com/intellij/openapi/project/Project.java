// Stand-in for the host IDE platform API.
package com.intellij.openapi.project;

public interface Project {
}
