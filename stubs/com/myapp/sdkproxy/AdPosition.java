// Stand-in for the SDK proxy's AdPosition (outside code): where a banner is placed.
package com.myapp.sdkproxy;

public enum AdPosition {
    TOP, BOTTOM
}
