// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.CodecDecoratorChain), which
// no registry serves: the chain of decoder links a multi-codec TTS stream passes through; closing
// the chain closes every link (PipeCompletable passes close on).
package com.samsung.phoebus.audio.output;

import com.samsung.phoebus.pipe.PipeCompletable;

public class CodecDecoratorChain extends PipeCompletable {
    public static void closeChain(CodecDecoratorChain chain) {
        chain.close();
    }
}
