/*
 * Drives TranslatorImpl obtained from Translation.getClient with a source and a target tag. Each
 * test first downloads the model under Wi-Fi-only conditions and then translates, awaiting each
 * task on the main looper. Pairs that should work are checked against exact output, while a pair
 * with no model and a closed translator are checked only for a failed task.
 */
package com.google.mlkit.nl.translate;

import static com.google.mlkit.MainLooperTasks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.mlkit.common.model.DownloadConditions;

import e.d.g.b.b.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {
    private static final DownloadConditions CONDITIONS = new DownloadConditions.Builder().requireWifi().build();

    private static String translate(String source, String target, String text) throws InterruptedException {
        TranslatorImpl translator = Translation.getClient(new d_2(source, target, null));
        // getResult throws if the download task failed, so a missing model fails the test here
        // rather than at the translation step.
        await(translator.downloadModelIfNeeded(CONDITIONS)).getResult();
        return await(translator.u0(text)).getResult();
    }

    @Test
    public void translatesEnglishToSpanish() throws InterruptedException {
        assertEquals("El gato es negro.", translate("en", "es", "The cat is black."));
    }

    @Test
    public void translatesSpanishToEnglish() throws InterruptedException {
        assertEquals("The house is big.", translate("es", "en", "La casa es grande."));
    }

    @Test
    public void translatesSpanishToCatalanThroughEnglish() throws InterruptedException {
        assertEquals("El gat és negre.", translate("es", "ca", "El gato es negro."));
    }

    @Test
    public void downloadFailsWithoutAnInstalledPair() throws InterruptedException {
        TranslatorImpl translator = Translation.getClient(new d_2("en", "ja", null));
        // The en to ja download is expected to complete but not succeed.
        assertFalse(await(translator.downloadModelIfNeeded(CONDITIONS)).isSuccessful());
    }

    @Test
    public void translateFailsAfterClose() throws InterruptedException {
        TranslatorImpl translator = Translation.getClient(new d_2("en", "es", null));
        // After close, u0 still returns a task, and that task must complete unsuccessfully.
        translator.close();
        assertFalse(await(translator.u0("The cat is black.")).isSuccessful());
    }
}
