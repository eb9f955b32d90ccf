package app.diag;

import app.di.Codec;

public interface StatusCodes {
    int CODE_99 = 99;
    int CODE_108 = 108;
    int CODE_107 = 107;
    int CODE_106 = 106;
    int CODE_105 = 105;
    int CODE_104 = 104;
    int CODE_103 = 103;
    int CODE_102 = 102;
    int CODE_101 = 101;
    int CODE_100 = 100;
    int CODE_0 = 0;
    String tokenL = Codec.encodePair("", "");
    String tokenM = Codec.encodePair("", "");
    String tokenN = Codec.encodePair("", "");
    String tokenO = Codec.encodePair("", "");
}
