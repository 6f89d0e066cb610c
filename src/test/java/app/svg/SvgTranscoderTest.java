package app.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Glide SVG pipeline: the decoder parses and sizes the document, the transcoder draws it. */
@RunWith(RobolectricTestRunner.class)
public class SvgTranscoderTest {

  private static InputStream svg(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void anSvgBecomesADrawableOfItsViewBoxSize() throws IOException {
    Options options = new Options();
    Resource<SVG> decoded = new SvgDecoder().decode(
        svg("<svg xmlns='http://www.w3.org/2000/svg' viewBox='0 0 24 12'><rect width='24' height='12'/></svg>"), 48, 96, options);
    assertEquals(48f, decoded.get().getDocumentWidth(), 0f);
    assertEquals(24f, decoded.get().getDocumentHeight(), 0f);

    SvgPictureDrawable drawable = new SvgTranscoder(ApplicationProvider.getApplicationContext()).transcode(decoded, options).get();
    assertEquals(24, drawable.getWidth());
    assertEquals(12, drawable.getHeight());
  }

  @Test
  public void aDocumentWithoutViewBoxTakesItsSizeAndBrokenInputFails() throws IOException {
    Resource<SVG> decoded = new SvgDecoder().decode(
        svg("<svg xmlns='http://www.w3.org/2000/svg' width='30' height='10'/>"), 0, 0, new Options());
    SvgPictureDrawable drawable = new SvgTranscoder(ApplicationProvider.getApplicationContext()).transcode(decoded, new Options()).get();
    assertEquals(30, drawable.getWidth());
    assertEquals(10, drawable.getHeight());

    assertThrows(IOException.class, () -> new SvgDecoder().decode(svg("<svg"), 10, 10, new Options()));
  }
}
