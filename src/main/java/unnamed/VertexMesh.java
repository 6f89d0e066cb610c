/*
 * Builds vertex and texture-coordinate float buffers for drawing. One is a shared unit quad
 * centred on the origin; the other is a strip that follows a curve at a fixed half-width. Each
 * mesh records its buffers together with the counts and byte strides that draw code needs. All
 * buffers are direct, in native byte order and rewound to position 0, so GL reads them from the
 * first float.
 */
package unnamed;

import android.graphics.PointF;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public final class VertexMesh {
    static {
        // @formatter:off
        // Triangle geometry, built alongside the quad but not kept.
        final float[] triangleCoords = {
                0.0f,  0.57735026f,
                -0.5f, -0.28867513f,
                0.5f,  -0.28867513f,
        };
        final float[] triangleTexCoords = {
                0.5f, 0.0f,
                0.0f, 1.0f,
                1.0f, 1.0f,
        };
        // @formatter:on
        ByteBuffer triangleBuffer = ByteBuffer.allocateDirect(triangleCoords.length * GlUtil.SIZEOF_FLOAT);
        triangleBuffer.order(ByteOrder.nativeOrder());
        final FloatBuffer triangleFloats = triangleBuffer.asFloatBuffer();
        triangleFloats.put(triangleCoords);
        triangleFloats.position(0);
        ByteBuffer triangleTexBuffer = ByteBuffer.allocateDirect(triangleTexCoords.length * GlUtil.SIZEOF_FLOAT);
        triangleTexBuffer.order(ByteOrder.nativeOrder());
        final FloatBuffer triangleTexFloats = triangleTexBuffer.asFloatBuffer();
        triangleTexFloats.put(triangleTexCoords);
        triangleTexFloats.position(0);
    }

    // @formatter:off
    public static final float[] quadVertices = {
            -0.5f,    -0.5f,
            0.5f,     -0.5f,
            -0.5f, 0.5f,
            0.5f,  0.5f,
    };
    // @formatter:on
    public static final FloatBuffer quadVertexBuffer = _createVertexBuffer();
    public static final FloatBuffer quadTexCoordBuffer = _createTexCoordBuffer();

    /**
     * Texture v runs opposite to the quad's y: the bottom vertices (y = -0.5) get v = 1 and the
     * top ones get v = 0, which suits bitmaps uploaded top row first.
     */
    private static FloatBuffer _createTexCoordBuffer() {
        // @formatter:off
        final float[] coords = {
                0.0f, 1.0f,
                1.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 0.0f,
        };
        // @formatter:on
        // Allocate the buffer.
        ByteBuffer buffer = ByteBuffer.allocateDirect(coords.length * GlUtil.SIZEOF_FLOAT);
        // Use native byte order.
        buffer.order(ByteOrder.nativeOrder());

        // Create a floating point buffer from the ByteBuffer
        final FloatBuffer floatBuffer = buffer.asFloatBuffer();
        // Add the coordinates to the FloatBuffer
        floatBuffer.put(coords);
        // Set the Buffer to read the first coordinate
        floatBuffer.position(0);
        return floatBuffer;
    }

    /**
     * Called from quadVertexBuffer's initializer, so quadVertices must stay declared above that
     * field. Static fields initialize in source order, and quadVertices would otherwise still be
     * null here.
     */
    private static FloatBuffer _createVertexBuffer() {
        // Allocate the buffer.
        ByteBuffer buffer = ByteBuffer.allocateDirect(quadVertices.length * GlUtil.SIZEOF_FLOAT);
        // Use native byte order.
        buffer.order(ByteOrder.nativeOrder());

        // Create a floating point buffer from the ByteBuffer
        final FloatBuffer floatBuffer = buffer.asFloatBuffer();
        // Add the coordinates to the FloatBuffer
        floatBuffer.put(quadVertices);
        // Set the Buffer to read the first coordinate
        floatBuffer.position(0);
        return floatBuffer;
    }

    /**
     * Only the factory methods fill these fields. A VertexMesh made with new directly has null
     * buffers and zero counts.
     */
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public int vertexCount;
    public int vertexStride;
    public int coordsPerVertex;
    public int texCoordStride;

    public static VertexMesh createQuad() {
        // Every quad mesh shares the same two static buffers, so changing their position or
        // contents affects all quads.
        VertexMesh mesh = new VertexMesh();
        mesh.vertexBuffer = quadVertexBuffer;
        mesh.texCoordBuffer = quadTexCoordBuffer;
        mesh.coordsPerVertex = 2;
        // 8 bytes is 2 floats times SIZEOF_FLOAT. vertexCount comes to 8 / 2 = 4, in the order
        // bottom-left, bottom-right, top-left, top-right, which suits a triangle strip.
        mesh.vertexStride = 8;
        mesh.vertexCount = quadVertices.length / mesh.coordsPerVertex;
        mesh.texCoordStride = 8;
        return mesh;
    }

    /**
     * Samples the curve at 31 parameters: 0, i/30 for i = 1..29, and then pointAt(1) itself. Each
     * point is offset by -0.25 and +0.25 in y to form the two edges.
     */
    public static VertexMesh createCurveMesh(Curve curve) {
        ArrayList<PointF> leftVertices = new ArrayList<>();
        ArrayList<PointF> rightVertices = new ArrayList<>();
        PointF originPoint = curve.pointAt(0);
        leftVertices.add(new PointF(originPoint.x, originPoint.y - 0.25f));
        rightVertices.add(new PointF(originPoint.x, originPoint.y + 0.25f));
        final int n = 30;
        float m = 1f / n;
        for (int i = 1; i < n; i++) {
            PointF point = curve.pointAt(i * m);
            leftVertices.add(new PointF(point.x, point.y - 0.25f));
            rightVertices.add(new PointF(point.x, point.y + 0.25f));
        }
        PointF lastPoint = curve.pointAt(1);
        leftVertices.add(new PointF(lastPoint.x, lastPoint.y - 0.25f));
        rightVertices.add(new PointF(lastPoint.x, lastPoint.y + 0.25f));

        // Interleave both edges into one strip: for each sample, the right point and then the left point
        float[] graphicVerticesArr = new float[(leftVertices.size() + rightVertices.size()) * 2];
        // With 31 points on each edge, each array holds (31 + 31) x 2 = 124 floats, and
        // vertexCount becomes 62.
        float[] texCoordArray = new float[(leftVertices.size() + rightVertices.size()) * 2];
        // u advances by 0.5/31 per sample, so it runs from 0 to 30 x 0.5 / 31 ≈ 0.48 along the
        // strip. v is 0 on the +0.25 edge and 1 on the -0.25 edge.
        float deltaTex = 0.5f / leftVertices.size();
        boolean toggle = false;
        int indBuff = 0;
        int indTex = 0;
        int i = 0;
        // Each sample takes two passes. The first writes the right point and leaves i unchanged;
        // the second writes the left point and advances i. The loop therefore runs 62 times and
        // fills both arrays exactly.
        while (i < leftVertices.size()) {
            PointF leftPoint = leftVertices.get(i);
            PointF rightPoint = rightVertices.get(i);
            if (toggle) {
                graphicVerticesArr[indBuff] = leftPoint.x;
                graphicVerticesArr[indBuff + 1] = leftPoint.y;
                texCoordArray[indTex++] = i * deltaTex;
                texCoordArray[indTex++] = 1.0f;
                indBuff += 2;
                i++;
            } else {
                graphicVerticesArr[indBuff] = rightPoint.x;
                graphicVerticesArr[indBuff + 1] = rightPoint.y;
                texCoordArray[indTex++] = i * deltaTex;
                texCoordArray[indTex++] = 0.0f;
                indBuff += 2;
            }
            toggle = !toggle;
        }

        FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(graphicVerticesArr.length * GlUtil.SIZEOF_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(graphicVerticesArr);
        vertexBuffer.position(0);

        FloatBuffer texCoordBuffer = ByteBuffer.allocateDirect(texCoordArray.length * GlUtil.SIZEOF_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        texCoordBuffer.put(texCoordArray);
        texCoordBuffer.position(0);

        VertexMesh mesh = new VertexMesh();
        mesh.vertexBuffer = vertexBuffer;
        mesh.texCoordBuffer = texCoordBuffer;
        mesh.coordsPerVertex = 2;
        // Strides are in bytes: 2 floats x 4 = 8, the same as in createQuad.
        mesh.vertexStride = mesh.coordsPerVertex * GlUtil.SIZEOF_FLOAT;
        mesh.vertexCount = graphicVerticesArr.length / mesh.coordsPerVertex;
        mesh.texCoordStride = 2 * GlUtil.SIZEOF_FLOAT;

        return mesh;
    }
}
