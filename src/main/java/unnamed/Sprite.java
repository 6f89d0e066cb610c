/*
 * Holds a drawable item's rotation, position, scale, mesh and texture id, plus two 4x4 matrix
 * arrays. The setters return this so that calls can be chained.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Sprite {
    public float rotation;
    public float positionX, positionY;
    public float scaleX;
    public float scaleY;
    public final VertexMesh mesh;
    public int textureId;

    public final @NonNull float[] modelMatrix;
    public final @NonNull float[] viewMatrix;
    public boolean dirty;

    public Sprite(VertexMesh mesh) {
        this.mesh = mesh;
        // -1 marks that no texture has been assigned through setTextureId yet.
        this.textureId = -1;
        // Both 16-float arrays start filled with zeros, not as identity matrices.
        this.modelMatrix = new float[16];
        this.viewMatrix = new float[16];
        this.dirty = false;
    }

    public final Sprite setRotation(float rotation) {
        // Folds the angle into the open range (-360, 360) by whole turns: 725 becomes 5, -400
        // becomes -40, and exactly 360 becomes 0.
        float rotCopy = rotation;
        while (rotCopy >= 360f) {
            rotCopy -= 360f;
        }
        while (rotCopy <= -360f) {
            rotCopy += 360f;
        }
        this.rotation = rotCopy;
        this.dirty = false;
        return this;
    }

    public final Sprite setScale(float w, float h) {
        this.scaleX = w;
        this.scaleY = h;
        this.dirty = false;
        return this;
    }

    public final Sprite setTextureId(int id) {
        this.textureId = id;
        return this;
    }

    public final Sprite setPosition(float x, float y) {
        this.positionX = x;
        this.positionY = y;
        this.dirty = false;
        return this;
    }
}
