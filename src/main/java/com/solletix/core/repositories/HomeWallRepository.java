package com.solletix.core.repositories;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solletix.core.jsonmodels.Resource;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.LinkedResourceParser;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.models.home.GridRow;
import com.solletix.core.models.home.GridTileEntry;
import com.solletix.core.models.home.LinkedResource;
import com.solletix.core.models.home.ProductListTile;
import com.solletix.core.models.home.StoryImageTile;
import com.solletix.core.models.home.StoryVideoTile;
import com.solletix.core.models.home.Tile;
import com.solletix.core.models.home.personalheader.PersonalHeaderGridTileEntry;
import com.solletix.core.util.CrashReporter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The home wall of the storefront for the account's segments, from the API: its tiles as the rows
 * of the wall's grid, each tile a full-width row of its own (as high as the tile asks, in spans).
 */
public class HomeWallRepository {

  /** Rows of image tiles are this many spans high, unless the tile says otherwise. */
  static final int IMAGE_TILE_HEIGHT = 12;
  /** Rows of product list tiles are this many spans high, unless the tile says otherwise. */
  static final int PRODUCT_LIST_TILE_HEIGHT = 16;
  /** The personal header's row is this many spans high. */
  static final int PERSONAL_HEADER_HEIGHT = 3;

  private final DataCore dataCore;
  private final Scheduler mainThread;
  private final ApiService apiService;
  private final CrashReporter crashReporter;
  private final AccountManager accountManager;

  @Inject
  public HomeWallRepository(
      DataCore dataCore,
      @Named("mainThread") Scheduler mainThread,
      ApiService apiService,
      CrashReporter crashReporter,
      AccountManager accountManager) {
    this.dataCore = dataCore;
    this.mainThread = mainThread;
    this.apiService = apiService;
    this.crashReporter = crashReporter;
    this.accountManager = accountManager;
  }

  /**
   * The rows of the home wall, first the personal header where asked; tiles of a type this app
   * does not know are left out.
   */
  public Observable<List<GridRow>> getHomeWall(boolean personalHeader) {
    return accountManager.userSegmentsParameter()
        .switchMap(apiService.storefront::getHomeWall)
        .map(homeWall -> parseRows(homeWall, personalHeader))
        .doOnError(crashReporter::reportNonFatal)
        .observeOn(mainThread);
  }

  /** The rows of the preview of the home wall {@code homeWallId}; an unknown one fails. */
  public Observable<List<GridRow>> getHomeWallPreview(String homeWallId) {
    return accountManager.userSegmentsParameter()
        .switchMap(segments -> apiService.storefront.getHomeWallPreview(homeWallId, segments))
        .map(homeWall -> parseRows(homeWall, false))
        .doOnError(crashReporter::reportNonFatal)
        .observeOn(mainThread);
  }

  private List<GridRow> parseRows(JsonObject homeWall, boolean personalHeader) {
    List<GridRow> rows = new ArrayList<>();
    if (personalHeader) {
      Tile header = new Tile(null, Tile.VIEW_TYPE_PERSONAL_MESSAGE, null, null, null, null);
      rows.add(new GridRow(Collections.singletonList(new PersonalHeaderGridTileEntry(header, PERSONAL_HEADER_HEIGHT)), PERSONAL_HEADER_HEIGHT));
    }
    for (JsonElement element : homeWall.getAsJsonArray("tiles")) {
      JsonObject json = element.getAsJsonObject();
      Tile tile = parseTile(json);
      if (tile != null) {
        int height = json.has("height") ? json.get("height").getAsInt()
            : tile instanceof ProductListTile ? PRODUCT_LIST_TILE_HEIGHT : IMAGE_TILE_HEIGHT;
        rows.add(new GridRow(Collections.singletonList(
            new GridTileEntry(tile, 0, 0, GridTileEntry.WIDTH_SPANS, height, false)), height));
      }
    }
    return rows;
  }

  private static Tile parseTile(JsonObject json) {
    String id = string(json, "id");
    String title = string(json, "title");
    String accessibilityText = string(json, "accessibility_text");
    LinkedResource resource = json.has("resource")
        ? LinkedResourceParser.Companion.parseLinkedResource(GsonUtils.getGson().fromJson(json.get("resource"), Resource.class))
        : null;
    switch (String.valueOf(string(json, "type"))) {
      case "product_list":
        return new ProductListTile(id, resource, accessibilityText, String.valueOf(string(json, "list_type")), title,
            string(json, "category_id"), string(json, "recommender_id"), null);
      case "story_image":
        String message = string(json, "message");
        return new StoryImageTile(id, string(json, "image"), resource, accessibilityText, title, message != null ? message : "");
      case "story_video":
        return new StoryVideoTile(id, string(json, "image"), string(json, "video"), resource, accessibilityText, title, string(json, "message"));
      default:
        return null;
    }
  }

  private static String string(JsonObject json, String key) {
    JsonElement value = json.get(key);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }
}
