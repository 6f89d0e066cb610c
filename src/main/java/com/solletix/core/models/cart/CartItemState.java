package com.solletix.core.models.cart;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * One side of a cart item: the local state (what the user added) or the server state (what the
 * server reports). Both sides are matched through their {@link Identifier}.
 */
public interface CartItemState {

    int getSortHint();

    void setSortHint(int hint);

    /** Hash of the fields the server has to know about; equal hashes mean the server is in sync. */
    int getVersionHash();

    CartItemState updateIdentifier(Identifier identifier);

    interface Local extends CartItemState {
        Identifier getIdentifier();

        void setIdentifier(Identifier identifier);

        /** The item as it is sent to the server in a cart request. */
        Map<String, Object> getJsonRequestRepresentation();
    }

    interface Server extends CartItemState {
        Identifier getIdentifier();

        void setIdentifier(Identifier identifier);

        void setVersionHash(int hash);
    }

    /**
     * A cart item starts with a temporary id made on the device; the server answers with a
     * permanent id and echoes the temporary one, so both sides can be matched.
     */
    final class Identifier {
        public final String temporaryId;
        public final String permanentId;

        private Identifier(String temporaryId, String permanentId) {
            this.temporaryId = temporaryId;
            this.permanentId = permanentId;
        }

        public static Identifier create(String temporaryId, String permanentId) {
            return new Identifier(temporaryId, permanentId);
        }

        /** A new, unique temporary id with no permanent id yet. */
        public static Identifier temporaryId() {
            return new Identifier(UUID.randomUUID().toString(), null);
        }

        /** The same item known only by its permanent id, or null when it has none. */
        public Identifier permanent() {
            return permanentId == null ? null : new Identifier(null, permanentId);
        }

        /** Adds "id" for a permanent id and "temp_id" for a temporary id, as the cart API names them. */
        public void appendToJsonRepresentation(Map<String, Object> json) {
            if (permanentId != null) {
                json.put("id", permanentId);
            }
            if (temporaryId != null) {
                json.put("temp_id", temporaryId);
            }
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Identifier)) return false;
            Identifier that = (Identifier) o;
            return Objects.equals(temporaryId, that.temporaryId) && Objects.equals(permanentId, that.permanentId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(temporaryId, permanentId);
        }

        @Override
        public String toString() {
            return "Identifier{temporaryId=" + temporaryId + ", permanentId=" + permanentId + "}";
        }
    }
}
