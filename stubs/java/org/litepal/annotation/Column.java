// Stand-in for LitePal's org.litepal.annotation.Column (LitePal is not served): only the member the app sets.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** A field marked ignore is no column of its table. */
    boolean ignore() default false;
}
