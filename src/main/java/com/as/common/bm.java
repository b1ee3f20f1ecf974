package com.as.common;

import java.io.Serializable;

/** Base of every message between the client and the server. */
public class bm implements Serializable {
}
