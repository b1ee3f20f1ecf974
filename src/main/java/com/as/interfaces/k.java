package com.as.interfaces;

import com.as.common.messages.cj;

/** Flag actions on the selected rows. */
public interface k {

    void performAction(cj flag);

    void removeFlag();
}
