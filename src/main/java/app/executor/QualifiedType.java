/*
 * Key made of a type plus a qualifier annotation type, compared by value so it can serve in hash
 * maps and sets. of() uses the nested DefaultQualifier as the unqualified marker, and toString
 * omits that marker.
 */
package app.executor;

import java.lang.annotation.Annotation;

public final class QualifiedType<T> {

  public final Class<? extends Annotation> annotationType;

  public final Class<T> type;

  public QualifiedType(Class<? extends Annotation> annotationType, Class<T> type) {
    this.annotationType = annotationType;
    this.type = type;
  }

  public static <T> QualifiedType<T> of(Class<T> type) {
    return new QualifiedType<>(DefaultQualifier.class, type);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    Class cl = o.getClass();
    // Exact class check rather than instanceof; the class is final, so both give the same answer.
    if (QualifiedType.class != cl) return false;
    QualifiedType t = (QualifiedType) o;
    if (!type.equals(t.type)) return false;
    return annotationType.equals(t.annotationType);
  }

  @Override
  public final int hashCode() {
    // Hash combines both fields, with the type weighted by 31, matching the two fields equals
    // compares.
    return (31 * type.hashCode()) + annotationType.hashCode();
  }

  @Override
  public final String toString() {
    Class<T> type = this.type;
    Class annotationType = this.annotationType;
    if (annotationType == DefaultQualifier.class) {
      return type.getName();
    }
    return "@" + annotationType.getName() + " " + type.getName();
  }

  public @interface DefaultQualifier {}

}
