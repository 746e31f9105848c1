package com.renvolia.framework.player;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/** The extractors for progressive streams (MP3, AAC, MP4, Ogg, FLV, WAV and the rest). */
public class AimExtractorsFactory implements ExtractorsFactory {

    private final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return extractorsFactory.createExtractors();
    }
}
