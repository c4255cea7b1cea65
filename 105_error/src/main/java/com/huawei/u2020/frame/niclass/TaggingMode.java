package com.huawei.u2020.frame.niclass;

/**
 * How a {@link NiClass} structure tags its {@link Optional} fields on the wire.
 */
public enum TaggingMode {
	/** The field's tag replaces the value's own tag (the default). */
	IMPLICIT,
	/** The value keeps its own tag inside a constructed wrapper carrying the field's tag. */
	EXPLICIT
}
