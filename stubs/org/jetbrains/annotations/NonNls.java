// Stand-in for the host IDE platform API.
package org.jetbrains.annotations;

import java.lang.annotation.*;

@Target(ElementType.TYPE_USE)
public @interface NonNls {
}
