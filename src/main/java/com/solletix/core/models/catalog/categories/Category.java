package com.solletix.core.models.catalog.categories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.jsonmodels.Recommendations;
import com.solletix.core.library.datacore.Entity;
import com.solletix.core.library.datacore.StringIdentifier;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A category of the catalog; its children are kept as identifiers, looked up in the DataCore.
 */
public class Category implements Entity<Category> {

    private final String categoryId;
    private final String name;
    @Nullable private final Identifier parentIdentifier;
    private final List<Identifier> childIdentifiers;
    @Nullable private final String imageUrl;
    @Nullable private final CategoryTitleColor titleColor;
    @Nullable private final Recommendations recommendations;

    public Category(@NonNull String categoryId, @NonNull String name) {
        this(categoryId, name, null, Collections.emptyList(), null, null, null);
    }

    public Category(@NonNull String categoryId, @NonNull String name, @Nullable Identifier parentIdentifier,
                    @NonNull List<Identifier> childIdentifiers, @Nullable String imageUrl,
                    @Nullable CategoryTitleColor titleColor, @Nullable Recommendations recommendations) {
        this.categoryId = categoryId;
        this.name = name;
        this.parentIdentifier = parentIdentifier;
        this.childIdentifiers = Collections.unmodifiableList(childIdentifiers);
        this.imageUrl = imageUrl;
        this.titleColor = titleColor;
        this.recommendations = recommendations;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public Identifier getParentIdentifier() {
        return parentIdentifier;
    }

    @NonNull
    public List<Identifier> getChildIdentifiers() {
        return childIdentifiers;
    }

    public boolean hasChildren() {
        return !childIdentifiers.isEmpty();
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public CategoryTitleColor getTitleColor() {
        return titleColor;
    }

    @Nullable
    public Recommendations getRecommendations() {
        return recommendations;
    }

    @NonNull
    @Override
    public Identifier getIdentifier() {
        return new Identifier(categoryId);
    }

    /**
     * Categories are equal when id and name match; children and images may be filled in later.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        return categoryId.equals(category.categoryId) && name.equals(category.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(categoryId, name);
    }

    public static class Identifier extends StringIdentifier<Category> {
        public Identifier(@NonNull String categoryId) {
            super(Category.class, categoryId);
        }

        @NonNull
        public String getCategoryId() {
            return getStringValue();
        }
    }
}
