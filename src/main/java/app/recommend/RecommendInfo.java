/*
 * Immutable value holder for one recommendation card: an image resource id, three texts and the
 * CleanFeature it points to. The constructor rejects null texts and a null type, which lets
 * equals, hashCode and toString use the fields without null checks. Equality and hashing cover the
 * same five fields, so equal instances share a hash.
 */
package app.recommend;

import com.bellevo.cleanandroid.function.common.CleanFeature;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendInfo {
    public final int resId;
    public final String title;
    public final String content;
    public final String actionTitle;
    @NotNull
    public final CleanFeature recommendType;

    public RecommendInfo(int resId,
                         @NotNull String title,
                         @NotNull String content,
                         @NotNull String actionTitle,
                         @NotNull CleanFeature recommendType) {
        // Each check fails at construction time when its argument is null, naming the parameter in
        // the error.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(actionTitle, "actionTitle");
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        this.resId = resId;
        this.title = title;
        this.content = content;
        this.actionTitle = actionTitle;
        this.recommendType = recommendType;
    }

    public final CleanFeature getRecommendType() {
        return this.recommendType;
    }

    public final int getResId() {
        return this.resId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getActionTitle() {
        return this.actionTitle;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RecommendInfo)) {
            return false;
        } else {
            RecommendInfo other = (RecommendInfo)o;
            // Fields are compared with resId first, and the first mismatch returns false.
            if (this.resId != other.resId) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.actionTitle, other.actionTitle)) {
                return false;
            } else {
                // recommendType is compared by reference rather than with equals.
                return this.recommendType == other.recommendType;
            }
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns resId itself, and each later field folds in as result*31+hash;
        // so resId 2 and a title hash of 5 give 2*31+5 = 67 before content is added.
        int result = Integer.hashCode(this.resId);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.actionTitle.hashCode();
        return result * 31 + this.recommendType.hashCode();
    }

    @Override
    public String toString() {
       StringBuilder builder = new StringBuilder();
       // Produces text such as CompleteRecommendInfo(resId=3, title=..., content=...,
       // actionTitle=..., recommendType=...).
       builder.append("CompleteRecommendInfo(")
               .append("resId=").append(resId)
               .append(", title=").append(title)
               .append(", content=").append(content)
               .append(", actionTitle=").append(actionTitle)
               .append(", recommendType=").append(recommendType)
               .append(")");
       return builder.toString();
    }
}
