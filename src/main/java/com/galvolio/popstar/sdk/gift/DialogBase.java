/*
 * Abstract panel base that hands BasePanel a null dialog group and carries Marker.
 */
package com.galvolio.popstar.sdk.gift;

import com.galvolio.popstar.widget.panel.BasePanel;
import com.galvolio.popstar.storage.Marker;

public abstract class DialogBase extends BasePanel implements Marker {
    protected DialogBase() {
        super(null);
    }
}
