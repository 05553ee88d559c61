// Stand-in for the engine's GPU vertex-buffer manager: nothing is uploaded to a GPU here, so it holds nothing.
package com.galvolio.lib.opengl.vbo;

public class VertexBufferObjectManager {
}
