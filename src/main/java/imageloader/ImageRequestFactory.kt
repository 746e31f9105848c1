/*
 * Hands out a fresh ImageRequest, with every field unset, per call.
 */
package imageloader

import ki.ImageRequestCreator

class ImageRequestFactory: ImageRequestCreator {
    override fun newInstance(): ImageRequest =
        ImageRequest()
}
