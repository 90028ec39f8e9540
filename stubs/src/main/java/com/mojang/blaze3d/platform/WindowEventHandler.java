// Stand-in for Mojang's WindowEventHandler: only the members the library calls.
package com.mojang.blaze3d.platform;

public interface WindowEventHandler {
}
