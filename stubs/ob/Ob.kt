// Stand-in for a source that opens a file channel.
package ob

import java.nio.channels.FileChannel

interface n_2 {
    fun g(): FileChannel
}
