/* Stand-in for the RecentlyNonNull annotation that ML Kit's classes carry (not in the served androidx.annotation): the value is never null. */
package androidx.annotation;

public @interface RecentlyNonNull {}
