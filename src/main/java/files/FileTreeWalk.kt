/*
 * Walks a file tree lazily as a Sequence, in pre-order (TOP_DOWN) or post-order (BOTTOM_UP). Each
 * iteration keeps a stack of nodes, one per directory being walked; computeNext asks the top node
 * for its next file, pops it when exhausted, pushes a new node when it gets a subdirectory, and
 * emits anything else. A subdirectory is therefore emitted only by its own node, as that node's
 * root. A start that is neither a directory nor a file yields an empty sequence.
 */
package files

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

class FileTreeWalk(val start: File, val direction: FileWalkDirection) : Sequence<File> {

    /**
     * Each call builds a fresh iterator, so the sequence can be walked again and the disk is
     * re-listed every time.
     */
    override fun iterator(): Iterator<File> = WalkIterator()

    /** Depth-first iterator over the tree */
    private inner class WalkIterator: AbstractIterator<File>() {
        /** Stack of directory states, beginning from the start directory */
        private val stack = ArrayDeque<FileNode>()

        // A plain file as start gets a node that yields it once, so the walk emits just that file.
        init {
            if (start.isDirectory) stack.push(createNode(start))
            else if (start.isFile) stack.push(SingleFileNode(start))
            else done()
        }

        private fun createNode(file: File): WalkNode = when(direction) {
            FileWalkDirection.TOP_DOWN -> TopDownDirNode(file)
            FileWalkDirection.BOTTOM_UP -> BottomUpDirNode(file)
        }

        override fun computeNext() {
            while (true) {
                val top = stack.peek() ?: break
                val file = top.nextFile()
                if (file == null) {
                    stack.pop()
                } else if (file == top.root || !file.isDirectory || stack.size >= Int.MAX_VALUE) {
                    setNext(file); return
                } else {
                    stack.push(createNode(file))
                }
            }
            done()
        }

        private inner class TopDownDirNode(root: File) : WalkNode(root) {
            private var state = false
            private var children : Array<File>? = null
            private var index = 0

            /**
             * Emits the root on the first call, then its children one per call; listFiles runs
             * only once the root has been emitted.
             */
            override fun nextFile(): File? {
                if (!state) {
                    state = true
                    return root
                } else {
                    if (children == null || index < children!!.size) {
                        if (children == null) {
                            children = root.listFiles()
                        }
                        // If the directory cannot be listed or is empty, the node ends right after
                        // its root, so its contents are skipped silently.
                        if ((children == null || children!!.isEmpty()))
                            return null
                        return children!![index++]
                    }
                }
                return null
            }
        }

        // Emits all children before the root; for a/{b.txt, c/{d.txt}} listed in that order the
        // walk yields b.txt, d.txt, c, a.
        private inner class BottomUpDirNode(root: File) : WalkNode(root) {
            private var state = false
            private var children : Array<File>? = null
            private var index = 0
            private var failed = false

            override fun nextFile(): File? {
                // failed keeps an unreadable directory from being listed again on each call; such
                // a node yields only its root.
                if (!failed && children == null) {
                    children = root.listFiles()
                    if (children == null) failed = true
                }
                if (children != null && index < children!!.size) {
                    return children!![index++]
                }
                if (!state) {
                    state = true
                    return root
                }
                return null
            }
        }

        // Yields its root once, then null, which pops it and ends the walk.
        private inner class SingleFileNode(root: File): FileNode(root) {
            private var state = false

            override fun nextFile(): File? {
                if (!state) {
                    state = true
                    return root
                } else {
                    return null
                }
            }
        }
    }

    /**
     * Abstract class for state iterator of directory
     *
     * Represents state of element of directories traversal process, bound to the traversal direction directly.
     */
    private abstract class WalkNode(root: File) : FileNode(root)

    /**
     * root is the file a node reports as its own; computeNext compares against it to tell the
     * directory itself from its children.
     */
    private abstract class FileNode(val root: File) {
        abstract fun nextFile(): File?
    }
}
