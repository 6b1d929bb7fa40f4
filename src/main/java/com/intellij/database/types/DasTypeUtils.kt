package com.intellij.database.types

// No type of this model wraps another, so each type is its own unwrapped form.
fun unwrap(type: DasType): DasType = type

// Keeps the spelling; the result still equals the original builtin.
fun withName(type: DasBuiltinType<*>, name: String): DasBuiltinType<*> = DasSimpleBuiltinType(name, type.category)
