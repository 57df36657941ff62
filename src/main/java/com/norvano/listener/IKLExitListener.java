/*
 * Marker interface with no methods, handed to Fgysdk.exit.
 */
package com.norvano.listener;

public interface IKLExitListener {
}
