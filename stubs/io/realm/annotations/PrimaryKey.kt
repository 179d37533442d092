// Stand-in for Realm's io.realm.annotations.PrimaryKey: saving a bean with the same key replaces the stored one.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
