// Stand-in for the vendor ad SDK (outside code): the app's privacy switches; the stand-in asks none.
package com.vivo.mobilead.model;

public abstract class VCustomController {
}
