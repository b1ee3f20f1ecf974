/*
 * Callbacks for ay's popup: apply a chosen flag, or remove a flag.
 */
package com.as.interfaces;

import com.as.common.messages.cj;

public interface k {

    void performAction(cj flag);

    void removeFlag();
}
