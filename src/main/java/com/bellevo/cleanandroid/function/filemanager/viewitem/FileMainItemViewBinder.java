/*
 * Binds one summary card per file category in a RecyclerView list. bind turns a FileGroup's media
 * type string into a title and icon, shows the group's size, and fills up to two preview slots
 * from the group's type and path pairs. It also makes the card's cl3 area open the screen that
 * matches the media type. createViewHolder inflates the card layout and wraps it in a ViewHolder
 * that keeps the data binding, which bind reads back on every call. The media type strings
 * compared here are the same ones passed on to FileManagerActivity, so the two must change
 * together.
 */
package com.bellevo.cleanandroid.function.filemanager.viewitem;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecItemFmCleanLayoutBinding;
import com.bellevo.cleanandroid.function.filemanager.FileManagerActivity;
import com.bellevo.cleanandroid.function.filemanager.FileManagerDuplicateFileActivity;

import java.io.File;

import app.click.FileSizeFormatter;

import adapter.BaseWxCleanAdapter;

import group.FileGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts FileGroup items to card ViewHolders; it keeps no state of its own, so every view property
 * it sets comes from the item passed to bind.
 */
public final class FileMainItemViewBinder extends BaseWxCleanAdapter<FileGroup, FileMainItemViewBinder.ViewHolder> {


    @Override
    public void bind(ViewHolder holder, FileGroup item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        LbesecItemFmCleanLayoutBinding itemVideoBinding = holder.getItemVideoBinding();
        // Throws at once if the inflated row had no data binding, rather than failing later on a
        // field access.
        Intrinsics.checkNotNull(itemVideoBinding);
        String mediaType = item.getMediaType();
        // Intrinsics.areEqual is null-safe, so a null or unknown media type matches no branch, and
        // the title and icon keep whatever a recycled view last showed.
        if (Intrinsics.areEqual(mediaType, "media_type_image")){
            itemVideoBinding.tvTitle.setText(R.string.images);
            itemVideoBinding.ivIcon.setImageResource(R.drawable.lbesec_ic_clean_rubbish_picture);
        } else if (Intrinsics.areEqual(mediaType, "media_type_video")){
            itemVideoBinding.tvTitle.setText(R.string.video_file);
            itemVideoBinding.ivIcon.setImageResource(R.drawable.lbesec_ic_clean_rubbish_video);
        } else if (Intrinsics.areEqual(mediaType, "media_type_audio")) {
            itemVideoBinding.tvTitle.setText(R.string.file_audio);
            itemVideoBinding.ivIcon.setImageResource(R.drawable.lbesec_ic_clean_rubbish_music);
        } else if (Intrinsics.areEqual(mediaType, "media_type_doc")){
            itemVideoBinding.tvTitle.setText(R.string.file_document);
            itemVideoBinding.ivIcon.setImageResource(R.drawable.lbesec_ic_clean_rubbish_document);
        } else if (Intrinsics.areEqual(mediaType, "media_type_bigfile")){
            itemVideoBinding.tvTitle.setText(R.string.file_big);
            itemVideoBinding.ivIcon.setImageResource(R.drawable.lbesec_ic_clean_rubbish_bigfiles);
        } else if (Intrinsics.areEqual(mediaType, "media_type_duplicate_file")){
            itemVideoBinding.tvTitle.setText(R.string.duplicate_file);
            itemVideoBinding.ivIcon.setImageResource(R.drawable.lbesec_ic_clean_rubbish_file);
        }
        // The size text is set for every item whatever its media type, using FileSizeFormatter on
        // FileGroup.getSize.
        itemVideoBinding.tvSize.setText(FileSizeFormatter.format(item.getSize()));
        // Type 2 is the only type that shows the video badge over a preview.
        if(item.getType1() == 2){
            itemVideoBinding.ivVideo1.setVisibility(View.VISIBLE);
        }

        if(item.getType2() == 2){
            itemVideoBinding.ivVideo2.setVisibility(View.VISIBLE);
        }
        // Types 1 and 2 get a thumbnail of the file, the others a placeholder
        if(item.getType1() != -1 && !TextUtils.isEmpty(item.getPath1())){
            itemVideoBinding.cl1.setVisibility(View.VISIBLE);
            // Glide loads the file itself from disk into ivImg1; type 8 gets the voice
            // placeholder, and 16 or any other type gets the generic file placeholder.
            if(item.getType1() == 2 || item.getType1() == 1){
                Glide.with(holder.itemView.getContext())
                        .load(new File(item.getPath1())).into(itemVideoBinding.ivImg1);
            } else if(item.getType1() == 8){
               itemVideoBinding.ivImg1.setImageResource(R.drawable.lbesec_placeholder_voicefiles);
            } else if(item.getType1() == 16){
                itemVideoBinding.ivImg1.setImageResource(R.drawable.lbesec_placeholder_files);
            } else{
                itemVideoBinding.ivImg1.setImageResource(R.drawable.lbesec_placeholder_files);
            }
        }else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
            itemVideoBinding.cl1.setVisibility(View.INVISIBLE);
        }
        // The second slot follows the same rules, using type2 and path2.
        if(item.getType2() != -1 && !TextUtils.isEmpty(item.getPath2())){
            itemVideoBinding.cl2.setVisibility(View.VISIBLE);
            if(item.getType2() == 2 || item.getType2() == 1){
                Glide.with(holder.itemView.getContext())
                        .load(new File(item.getPath2()))
                        .into(itemVideoBinding.ivImg2);
            } else if(item.getType2() == 8){
                itemVideoBinding.ivImg2.setImageResource(R.drawable.lbesec_placeholder_voicefiles);
            }  else if(item.getType2() == 16){
                itemVideoBinding.ivImg2.setImageResource(R.drawable.lbesec_placeholder_files);
            } else{
                itemVideoBinding.ivImg2.setImageResource(R.drawable.lbesec_placeholder_files);
            }
        }else {
            itemVideoBinding.cl2.setVisibility(View.INVISIBLE);
        }

        // The media type is read again at click time, not captured at bind. Duplicate files open
        // their own screen. The other five types open FileManagerActivity with the same type
        // string, -1 and "feature", and any other type does nothing.
        itemVideoBinding.cl3.setOnClickListener((v) -> {
            switch (item.getMediaType()){
                case "media_type_duplicate_file":
                    FileManagerDuplicateFileActivity.Companion.start(holder.itemView.getContext(), "feature");
                    break;
                case "media_type_bigfile":
                    FileManagerActivity.Companion.start(holder.itemView.getContext(),
                            "media_type_bigfile", -1, "feature");
                    break;
                case "media_type_doc":
                    FileManagerActivity.Companion.start(holder.itemView.getContext(),
                            "media_type_doc", -1, "feature");
                    break;
                case "media_type_audio":
                    FileManagerActivity.Companion.start(holder.itemView.getContext(),
                            "media_type_audio", -1, "feature");
                    break;
                case "media_type_video":
                    FileManagerActivity.Companion.start(holder.itemView.getContext(),
                            "media_type_video", -1, "feature");
                    break;
                case "media_type_image":
                    FileManagerActivity.Companion.start(holder.itemView.getContext(),
                            "media_type_image", -1, "feature");
                    break;
            }
        });

    }

    /**
     * RecyclerView attaches the row itself, so attachToRoot is false; parent is still passed so
     * the layout's root parameters resolve against it.
     */
    @Override
    public ViewHolder createViewHolder(
            LayoutInflater inflater,
            ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = inflater.inflate(
                R.layout.lbesec_item_fm_clean_layout,
                parent, false);
        // Throws with the quoted expression text if inflate returned null.
        Intrinsics.checkNotNullExpressionValue(view,
                "inflater.inflate(\n      "
                        + "\u2026"
                        + "      false\n            )");
        return new ViewHolder(view);
    }

    /**
     * Holds the binding created once per inflated row, so each later bind reuses it instead of
     * looking views up again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final LbesecItemFmCleanLayoutBinding itemVideoBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // DataBindingUtil.bind returns null when the view's layout is not a data binding
            // layout; that case surfaces at the checkNotNull in bind.
            this.itemVideoBinding = DataBindingUtil.bind(itemView);

        }
        public final LbesecItemFmCleanLayoutBinding getItemVideoBinding() {
            return this.itemVideoBinding;
        }
    }
}
