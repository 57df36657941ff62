/*
 * Empty request body for calls that send no parameters; Gson serializes it as an empty JSON
 * object.
 */
package com.norvano.model.protocol.params;

public class NoDataParams {
}
