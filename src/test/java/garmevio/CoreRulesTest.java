/*
 * Unit-tests three pure pieces without starting a game. PieSelection maps a pointer offset to a
 * wedge, QuickUseTransaction enforces an order on its steps, and PolicyRegistry picks a use kind
 * from its registered rules.
 */
package garmevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import garmevio.core.policy.PolicyRegistry;
import garmevio.core.policy.UseKind;
import garmevio.core.selection.PieSelection;
import garmevio.core.txn.QuickUseTransaction;

/** The pure rules under the pie, the quick-use state machine and the policy chain. */
class CoreRulesTest {

    @Test
    void pieDeadzoneEdgeAndWrapToSlotZero() {
        // The offset (0, -20) lies exactly on the radius of 20 and already selects wedge 0, which
        // is straight up. At 19.999 the pointer is inside the deadzone and gives -1.
        assertEquals(0, PieSelection.select(0, -20, 20));
        assertEquals(-1, PieSelection.select(0, -19.999, 20));
        // Wedges are centred every 40 degrees, as Play.pie aims. At 355 degrees the pointer is 5
        // short of wedge 0's centre, so it wraps to 0 rather than to a tenth wedge.
        double a = Math.toRadians(355);
        assertEquals(0, PieSelection.select(Math.sin(a) * 50, -Math.cos(a) * 50, 20));
    }

    @Test
    void transactionThrowsOnIllegalStepsAndRefusesASecondRestore() {
        // Before begin, a fresh transaction refuses both confirmUsing and settle.
        QuickUseTransaction txn = new QuickUseTransaction();
        assertThrows(IllegalStateException.class, txn::confirmUsing);
        assertThrows(IllegalStateException.class, () -> txn.settle(true));
        txn.begin();
        // A second begin is refused, and requestRestore answers true only once, so a restore can
        // be acted on just once.
        assertThrows(IllegalStateException.class, txn::begin);
        assertTrue(txn.requestRestore());
        assertFalse(txn.requestRestore());
    }

    @Test
    void firstNonNullKindWinsAndEmptyIsUnsupported() {
        // With no rules, classify gives UNSUPPORTED. A rule returning null is skipped, and the
        // first non-null answer wins over the later CONTINUOUS.
        PolicyRegistry<String> registry = new PolicyRegistry<>();
        assertEquals(UseKind.UNSUPPORTED, registry.classify("x"));
        registry.register(item -> null);
        registry.register(item -> UseKind.INSTANT);
        registry.register(item -> UseKind.CONTINUOUS);
        assertEquals(UseKind.INSTANT, registry.classify("x"));
    }
}
