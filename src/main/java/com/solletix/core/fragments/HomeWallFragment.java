package com.solletix.core.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.jakewharton.rxbinding4.recyclerview.RxRecyclerView;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.models.home.GridRow;
import com.solletix.core.models.home.Tile;
import com.solletix.core.ui.HomeWallLayoutManager;
import com.solletix.core.util.Optional;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.base.ExoPlayerManager;
import com.solletix.core.viewmodels.home.HomeWallTileViewModel;
import com.solletix.core.viewmodels.home.HomeWallViewModel;
import com.solletix.core.viewmodels.home.tiles.BaseImageTileViewModel;
import com.solletix.core.viewmodels.home.tiles.PersonalHeaderTileViewModel;
import com.solletix.core.viewmodels.home.tiles.ProductListTileViewModel;
import com.solletix.core.viewmodels.home.tiles.StoryImageTileViewModel;
import com.solletix.core.viewmodels.home.tiles.StoryVideoTileViewModel;
import com.solletix.core.viewmodels.home.tiles.VideoTileViewModel;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.HomeWallProductListTileView;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The home wall: the storefront's tiles of products, stories and videos, laid out on the wall's
 * grid. A tap on a tile opens what it links to.
 */
public class HomeWallFragment extends Fragment implements FragmentInterface {

    @Inject Provider<HomeWallViewModel> viewModelProvider;
    @Inject Cache cacheInstance;
    @Inject Resources resources;

    private HomeWallViewModel viewModel;
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelProvider.get();
        viewModel.onCreate(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.home_wall);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view;
        TileAdapter adapter = new TileAdapter(new DefaultExoPlayerManager(requireContext(), cacheInstance));
        HomeWallLayoutManager layoutManager = new HomeWallLayoutManager(requireContext(), () -> {
            List<GridRow> rows = viewModel.getRows();
            return rows == null || rows.isEmpty() ? null : rows;
        }, recyclerView, viewModel.getStorefrontApiController());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        viewDisposables.add(viewModel.getTiles().subscribe(tiles -> {
            adapter.tiles = tiles;
            adapter.notifyDataSetChanged();
        }));
        viewDisposables.add(viewModel.bindPreloading(RxRecyclerView.scrollEvents(recyclerView).map(event -> 0).startWithItem(0)
                .map(event -> new Range(Math.max(layoutManager.findFirstVisibleItemPosition(), 0),
                        layoutManager.findLastVisibleItemPosition() - Math.max(layoutManager.findFirstVisibleItemPosition(), 0) + 1))));
    }

    @Override
    public void onDestroyView() {
        // Recycles the tiles' views, which lets go of their bindings.
        ((RecyclerView) requireView()).setAdapter(null);
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public Observable<Optional<HomeWallViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }

    /**
     * One view per tile: a product list, or an image with the story's title and message; a story
     * video tile plays its video (muted, over and over) over the image when its view model says so.
     */
    private static final class TileAdapter extends RecyclerView.Adapter<TileAdapter.Holder> {

        List<HomeWallTileViewModel> tiles = new ArrayList<>();
        final ExoPlayerManager playerManager;

        TileAdapter(ExoPlayerManager playerManager) {
            this.playerManager = playerManager;
        }

        static final class Holder extends RecyclerView.ViewHolder {
            Disposable binding;

            Holder(View view) {
                super(view);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return tiles.get(position).getViewType();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 3) {
                return new Holder(new HomeWallProductListTileView(parent.getContext()));
            }
            if (viewType == Tile.VIEW_TYPE_PERSONAL_MESSAGE) {
                LinearLayout header = new LinearLayout(parent.getContext());
                header.setGravity(Gravity.CENTER_VERTICAL);
                header.setPadding(ViewUtils.dpToPx(16f), 0, ViewUtils.dpToPx(16f), 0);
                ThemingUtils.style(header).c(R.string.theme_identifier_class_homewall_personal_header);
                header.addView(new AvatarView(parent.getContext()), new LinearLayout.LayoutParams(ViewUtils.dpToPx(56f), ViewUtils.dpToPx(56f)));
                TextView greeting = new TextView(parent.getContext());
                greeting.setPadding(ViewUtils.dpToPx(16f), 0, 0, 0);
                ThemingUtils.style(greeting).c(R.string.theme_identifier_class_h2);
                header.addView(greeting);
                return new Holder(header);
            }
            FrameLayout tile = new FrameLayout(parent.getContext());
            tile.setBackgroundColor(Color.DKGRAY);
            tile.addView(new ImageView(parent.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(ViewUtils.dpToPx(16f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(16f));
            for (int i = 0; i < 2; i++) {
                TextView text = new TextView(parent.getContext());
                text.setTextColor(Color.WHITE);
                texts.addView(text);
            }
            tile.addView(texts, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            if (viewType == 5) {
                tile.addView(new TextureView(parent.getContext()), 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return new Holder(tile);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            if (holder.binding != null) {
                holder.binding.dispose();
            }
            HomeWallTileViewModel tile = tiles.get(position);
            holder.itemView.setContentDescription(tile.getContentDescription());
            holder.itemView.setOnClickListener(v -> tile.onClick());
            if (tile instanceof ProductListTileViewModel) {
                holder.binding = ((HomeWallProductListTileView) holder.itemView).bindViewModel((ProductListTileViewModel) tile);
                return;
            }
            if (tile instanceof PersonalHeaderTileViewModel) {
                holder.binding = bindPersonalHeader((LinearLayout) holder.itemView, (PersonalHeaderTileViewModel) tile);
                return;
            }
            FrameLayout view = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) view.getChildAt(view.getChildCount() - 2);
            LinearLayout texts = (LinearLayout) view.getChildAt(view.getChildCount() - 1);
            ((TextView) texts.getChildAt(0)).setText(tile instanceof StoryVideoTileViewModel ? ((StoryVideoTileViewModel) tile).getTitle() : ((BaseImageTileViewModel) tile).getTitle());
            ((TextView) texts.getChildAt(1)).setText(tile instanceof StoryVideoTileViewModel ? ((StoryVideoTileViewModel) tile).getMessage() : ((StoryImageTileViewModel) tile).getMessage());
            image.setImageBitmap(null);
            image.setVisibility(View.VISIBLE);
            holder.binding = (tile instanceof VideoTileViewModel ? ((VideoTileViewModel) tile).getPlaceholderImage() : ((BaseImageTileViewModel) tile).getImage())
                    .subscribe(image::setImageBitmap, error -> { });
            if (tile instanceof StoryVideoTileViewModel && ((StoryVideoTileViewModel) tile).shouldPlayVideo()) {
                holder.binding = new CompositeDisposable(holder.binding, playVideo((StoryVideoTileViewModel) tile, (TextureView) view.getChildAt(0), image));
            }
        }

        /** Plays the tile's video on the texture; the image hides once the video is ready. */
        @SuppressWarnings("deprecation")
        private Disposable playVideo(StoryVideoTileViewModel tile, TextureView texture, ImageView image) {
            SimpleExoPlayer player = playerManager.createPlayer();
            player.setVideoTextureView(texture);
            player.setVolume(0f);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setMediaSource(playerManager.mediaSource(tile.getVideoUrl()));
            player.prepare();
            player.setPlayWhenReady(true);
            Disposable events = playerManager.events(player).subscribe(event -> {
                if (event == ExoPlayerManager.Event.Ready) {
                    image.setVisibility(View.INVISIBLE);
                }
            });
            return Disposable.fromAction(() -> {
                events.dispose();
                player.release();
            });
        }

        /** The member's avatar and greeting; a guest's header stays empty. */
        private static Disposable bindPersonalHeader(LinearLayout header, PersonalHeaderTileViewModel tile) {
            AvatarView avatar = (AvatarView) header.getChildAt(0);
            TextView greeting = (TextView) header.getChildAt(1);
            tile.getThemingEngine().themeView(header);
            SerialDisposable avatarBinding = new SerialDisposable();
            return new CompositeDisposable(avatarBinding, tile.member().subscribe(member -> {
                header.setVisibility(member.isPresent() ? View.VISIBLE : View.INVISIBLE);
                greeting.setText(member.isPresent() ? tile.greeting(member.get()) : null);
                avatarBinding.set(member.isPresent() ? avatar.bind(tile.getAvatarViewModel(), member.get().getHandle()) : null);
            }));
        }

        @Override
        public void onViewRecycled(@NonNull Holder holder) {
            if (holder.binding != null) {
                holder.binding.dispose();
            }
        }

        @Override
        public int getItemCount() {
            return tiles.size();
        }
    }
}
