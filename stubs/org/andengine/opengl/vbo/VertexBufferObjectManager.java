/* Stand-in for AndEngine's VertexBufferObjectManager: the stand-in draws nothing, so it holds nothing. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
