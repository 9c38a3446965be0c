/*
 * Holds one media type, defaulting to DefaultMediaType.INSTANCE, which the nested builder sets
 * through chainable calls before build.
 */
package unnamed

import media.type.DefaultMediaType
import media.type.MediaType

/**
 * 媒体类型配置类
 */
class MediaConfig {
    var mediaType: MediaType = DefaultMediaType.INSTANCE

    class MediaConfigBuilder {
        private var mediaType: MediaType = DefaultMediaType.INSTANCE

        fun setMediaType(mediaType: MediaType): MediaConfigBuilder {
            this.mediaType = mediaType
            return this
        }

        /**
         * Each call makes a new MediaConfig, so later setMediaType calls do not change configs
         * already built.
         */
        fun build(): MediaConfig {
            val mediaConfig = MediaConfig()
            mediaConfig.mediaType = mediaType
            return mediaConfig
        }
    }
}
