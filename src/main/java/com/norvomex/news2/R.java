package com.norvomex.news2;

public final class R {
}
