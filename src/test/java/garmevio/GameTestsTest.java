/*
 * Runs NeoForge game tests under JUnit. Reflection finds each method annotated @GameTest on
 * QuickUseGameTest, and each becomes its own dynamic test named after the method. Each one runs
 * against a new helper on a fresh server's overworld, and it passes only if it returns normally
 * and has called succeed().
 */
package garmevio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.stream.Stream;

import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.gametest.GameTestHolder;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

import garmevio.gametest.QuickUseGameTest;

/** Runs each {@code @GameTest} of the mod's game-test holder on a fresh server level. */
class GameTestsTest {

    @TestFactory
    Stream<DynamicTest> gameTests() {
        ModLoader.load(Dist.CLIENT);
        Class<?> holder = QuickUseGameTest.class;
        // Checks the class is marked as a game-test holder before its methods are collected.
        assertTrue(holder.isAnnotationPresent(GameTestHolder.class));
        return Arrays.stream(holder.getDeclaredMethods())
                .filter(m -> m.isAnnotationPresent(GameTest.class))
                .map(m -> DynamicTest.dynamicTest(m.getName(), () -> run(m)));
    }

    private static void run(Method test) throws Throwable {
        GameTestHelper helper = new GameTestHelper(new MinecraftServer().overworld());
        try {
            // The target is null, so each game test must be static and take only the helper.
            test.invoke(null, helper);
        } catch (InvocationTargetException e) {
            // Rethrows the test's own exception, so JUnit reports the real failure instead of the
            // reflection wrapper.
            throw e.getCause();
        }
        assertTrue(helper.hasSucceeded(), test.getName() + " did not call succeed()");
    }
}
