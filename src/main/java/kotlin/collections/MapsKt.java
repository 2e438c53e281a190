/*
 * Static entry point for Kotlin map helpers. Each method passes its arguments unchanged to one of
 * three sibling helper classes and returns that result, so the behavior lives in those classes.
 * The private constructor stops instantiation, so callers use only the static methods.
 */
package kotlin.collections;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class MapsKt extends MapsKt___MapsKt {
    private MapsKt() {}

    @NotNull
    public static Sequence asSequence(@NotNull Map map) {
        return MapsKt___MapsKt.asSequence(map);
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static Map build(@NotNull Map map) {
        // build and createMapBuilder both forward to the JVM-specific helper class rather than the
        // common one.
        return MapsKt__MapsJVMKt.build(map);
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static Map createMapBuilder(int capacity) {
        return MapsKt__MapsJVMKt.createMapBuilder(capacity);
    }

    @NotNull
    public static Map emptyMap() {
        return MapsKt__MapsKt.emptyMap();
    }

    @SinceKotlin(version = "1.1")
    public static Object getValue(@NotNull Map map, Object key) {
        return MapsKt__MapsKt.getValue(map, key);
    }

    @NotNull
    public static HashMap hashMapOf(@NotNull Pair... pairs) {
        return MapsKt__MapsKt.hashMapOf(pairs);
    }

    @PublishedApi
    public static int mapCapacity(int expectedSize) {
        // mapCapacity also forwards to the JVM class, turning an expected entry count into a
        // capacity for the backing table.
        return MapsKt__MapsJVMKt.mapCapacity(expectedSize);
    }

    @NotNull
    public static Map mapOf(@NotNull Pair pair) {
        // The single-pair overload goes to the JVM class, while the varargs overload below goes to
        // MapsKt__MapsKt.
        return MapsKt__MapsJVMKt.mapOf(pair);
    }

    @NotNull
    public static Map mapOf(@NotNull Pair... pairs) {
        return MapsKt__MapsKt.mapOf(pairs);
    }

    @NotNull
    public static Map mutableMapOf(@NotNull Pair... pairs) {
        return MapsKt__MapsKt.mutableMapOf(pairs);
    }

    @NotNull
    public static Map toMap(@NotNull Iterable iterable) {
        // Java picks among the three toMap overloads by the declared type of the argument:
        // Iterable, Map or Sequence.
        return MapsKt__MapsKt.toMap(iterable);
    }

    @SinceKotlin(version = "1.1")
    @NotNull
    public static Map toMap(@NotNull Map map) {
        return MapsKt__MapsKt.toMap(map);
    }

    @NotNull
    public static Map toMap(@NotNull Sequence sequence) {
        return MapsKt__MapsKt.toMap(sequence);
    }

    @SinceKotlin(version = "1.1")
    @NotNull
    public static Map toMutableMap(@NotNull Map map) {
        return MapsKt__MapsKt.toMutableMap(map);
    }
}
