package com.intellij.database.types

fun unwrap(type: DasType): DasType = type

fun withName(type: DasBuiltinType<*>, name: String): DasBuiltinType<*> = DasSimpleBuiltinType(name, type.category)
