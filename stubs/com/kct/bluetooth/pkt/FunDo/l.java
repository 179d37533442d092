// Stand-in for a KCT FunDo protocol message (obfuscated com.kct.bluetooth.pkt.FunDo.l): its builder b_2, a(no) sets the number.
package com.kct.bluetooth.pkt.FunDo;

public class l {
    public static class b_2 {
        public int no;

        public b_2 a(int no) {
            this.no = no;
            return this;
        }
    }
}
