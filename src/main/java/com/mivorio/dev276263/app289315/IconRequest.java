/*
 * Mutable request record pairing an icon array index with the callback that should receive the
 * drawable.
 */
package com.mivorio.dev276263.app289315;

final class IconRequest {
	final IconLoader owner;

	public DrawableCallback callback;

	public int iconIndex;

	private IconRequest(IconLoader owner) {
		this.owner = owner;
	}

	IconRequest(IconLoader owner, byte ignored) {
		this(owner);
	}
}
