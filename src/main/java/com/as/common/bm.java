/*
 * Serializable base type for every object sent over the client-server stream.
 */
package com.as.common;

import java.io.Serializable;

public class bm implements Serializable {
}
