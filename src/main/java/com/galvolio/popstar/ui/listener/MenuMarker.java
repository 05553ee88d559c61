/*
 * Empty marker interface with no members.
 */
package com.galvolio.popstar.ui.listener;

public interface MenuMarker {
}
