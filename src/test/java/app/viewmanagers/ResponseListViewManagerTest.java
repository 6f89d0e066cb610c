package app.viewmanagers;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The response list's codegen delegate, over a manager that records what reaches its setters. */
@RunWith(RobolectricTestRunner.class)
public class ResponseListViewManagerTest {

  static class RecordingManager extends SimpleViewManager<View> implements ResponseListSetters<View> {
    final List<String> calls = new ArrayList<>();

    @Override public String getName() { return "ResponseList"; }
    @Override protected View createViewInstance(ThemedReactContext context) { return new View(context); }
    @Override public void setMaxMessagesCount(View view, int value) { calls.add("maxMessagesCount=" + value); }
    @Override public void setTrackActions(View view, boolean value) { calls.add("trackActions=" + value); }
    @Override public void setScrollDelay(View view, int value) { calls.add("scrollDelay=" + value); }
    @Override public void setPlaceholderId(View view, String value) { calls.add("placeholderId=" + value); }
    @Override public void setCustomFilterActive(View view, boolean value) { calls.add("customFilterActive=" + value); }
    @Override public void setCustomSortActive(View view, boolean value) { calls.add("customSortActive=" + value); }
    @Override public void setOverrideDefaultBehavior(View view, boolean value) { calls.add("overrideDefaultBehavior=" + value); }
    @Override public void filterResponse(View view, String message) { calls.add("filterResponse(" + message + ")"); }
    @Override public void sortResponse(View view, String message) { calls.add("sortResponse(" + message + ")"); }
  }

  private final RecordingManager manager = new RecordingManager();
  private final ResponseListViewManager delegate = new ResponseListViewManager(manager);
  private final View view = new View(ApplicationProvider.getApplicationContext());

  @Test
  public void eachPropReachesItsSetterAndNullGivesItsDefault() {
    Object[][] props = {
        {"maxMessagesCount", 20.7}, {"trackActions", true}, {"scrollDelay", 250.0}, {"placeholderId", "empty"},
        {"customFilterActive", true}, {"customSortActive", true}, {"overrideDefaultBehavior", true}};
    for (Object[] prop : props) {
      delegate.setProperty(view, (String) prop[0], prop[1]);
      delegate.setProperty(view, (String) prop[0], null);
    }
    assertEquals(List.of("maxMessagesCount=20", "maxMessagesCount=0", "trackActions=true", "trackActions=false",
        "scrollDelay=250", "scrollDelay=0", "placeholderId=empty", "placeholderId=null",
        "customFilterActive=true", "customFilterActive=false", "customSortActive=true", "customSortActive=false",
        "overrideDefaultBehavior=true", "overrideDefaultBehavior=false"), manager.calls);

    // A prop of its own it does not know goes to the base delegate, which sets the view itself.
    delegate.setProperty(view, "opacity", 0.5);
    assertEquals(0.5f, view.getAlpha(), 0f);
    assertEquals(14, manager.calls.size());
  }

  @Test
  public void commandsRouteWithTheirFirstArgumentAndUnknownOnesAreIgnored() {
    delegate.receiveCommand(view, "filterResponse", JavaOnlyArray.of("open"));
    delegate.receiveCommand(view, "sortResponse", JavaOnlyArray.of("newest", "ignored"));
    delegate.receiveCommand(view, "scrollToEnd", JavaOnlyArray.of());
    assertEquals(List.of("filterResponse(open)", "sortResponse(newest)"), manager.calls);
  }
}
