/*
 * Holds 448 int constants and 143 int arrays as public static final fields of an abstract class
 * that declares no methods, so code reads them by name, such as ResourceIds.CONSTANT_5 or
 * ResourceIds.STYLEABLE_40, and never needs an instance. The CONSTANT_ fields repeat values freely
 * and all lie between 0 and 73. Each non-empty STYLEABLE_ array lists its entries in strictly
 * ascending order. Every entry falls into one of two numeric bands, one starting near 16842752 and
 * one starting near 2130968579, and within an array the lower band always comes first. The int
 * fields are compile-time constants, while the arrays are built when the class is first
 * initialized.
 */
package app.resources.ids;

/**
 * Declared abstract, so new ResourceIds() does not compile. Because no constructor is written,
 * Java supplies a public no-argument one, so a subclass could still be declared. Every member is
 * static, though, so a reference made through a subclass name reaches these same fields, and no
 * instance ever carries state of its own.
 */
public abstract class ResourceIds {

    /**
     * Each CONSTANT_ field is a static final int set from a literal, which makes it a constant
     * variable under the Java language rules. javac copies the value into every class that reads
     * it rather than loading this class. A changed value here therefore only reaches callers once
     * they are recompiled too, and reading these fields never triggers initialization of
     * ResourceIds or the building of the arrays further down.
     */
    public static final int CONSTANT_1 = 12;
    /**
     * Values do not follow the numeric suffix of the names. CONSTANT_1 is 12, CONSTANT_2 is 35 and
     * CONSTANT_3 is 1, so neither a field's position nor its suffix says anything about its value.
     * Each one has to be looked up by its own name.
     */
    public static final int CONSTANT_2 = 35;
    /**
     * Shares the value 1 with CONSTANT_18 and many later fields. Given only the int 1, there is no
     * way to tell which of these constants produced it. A switch that lists both CONSTANT_3 and
     * CONSTANT_18 as case labels fails to compile with a duplicate case label error, because the
     * labels resolve to the same constant.
     */
    public static final int CONSTANT_3 = 1;
    public static final int CONSTANT_4 = 19;
    public static final int CONSTANT_5 = 4;
    public static final int CONSTANT_6 = 40;
    public static final int CONSTANT_7 = 13;
    public static final int CONSTANT_8 = 36;
    public static final int CONSTANT_9 = 2;
    public static final int CONSTANT_10 = 20;
    /**
     * CONSTANT_11 is 0, the smallest value in the list. No CONSTANT_ field is negative, so
     * whenever one of them is compared against a length or a count, only the upper limit can be
     * exceeded.
     */
    public static final int CONSTANT_11 = 0;
    public static final int CONSTANT_12 = 5;
    public static final int CONSTANT_13 = 41;
    public static final int CONSTANT_14 = 14;
    public static final int CONSTANT_15 = 37;
    public static final int CONSTANT_16 = 3;
    public static final int CONSTANT_17 = 21;
    /**
     * Equal to CONSTANT_3. An == test against 1 is true for both, so equality checks cannot
     * separate them, and a map keyed by these ints would keep a single entry for the two.
     */
    public static final int CONSTANT_18 = 1;
    public static final int CONSTANT_19 = 6;
    public static final int CONSTANT_20 = 42;
    public static final int CONSTANT_21 = 15;
    public static final int CONSTANT_22 = 39;
    public static final int CONSTANT_23 = 4;
    public static final int CONSTANT_24 = 22;
    public static final int CONSTANT_25 = 2;
    public static final int CONSTANT_26 = 7;
    public static final int CONSTANT_27 = 43;
    public static final int CONSTANT_28 = 16;
    public static final int CONSTANT_29 = 40;
    public static final int CONSTANT_30 = 5;
    public static final int CONSTANT_31 = 23;
    public static final int CONSTANT_32 = 3;
    public static final int CONSTANT_33 = 8;
    public static final int CONSTANT_34 = 44;
    public static final int CONSTANT_35 = 17;
    public static final int CONSTANT_36 = 41;
    public static final int CONSTANT_37 = 6;
    public static final int CONSTANT_38 = 24;
    public static final int CONSTANT_39 = 4;
    public static final int CONSTANT_40 = 9;
    public static final int CONSTANT_41 = 45;
    /**
     * CONSTANT_42 repeats 0, the same as CONSTANT_11, so a zero read from any of these fields does
     * not tell the source apart either.
     */
    public static final int CONSTANT_42 = 0;
    public static final int CONSTANT_43 = 18;
    public static final int CONSTANT_44 = 7;
    public static final int CONSTANT_45 = 25;
    public static final int CONSTANT_46 = 5;
    public static final int CONSTANT_47 = 10;
    public static final int CONSTANT_48 = 46;
    public static final int CONSTANT_49 = 1;
    public static final int CONSTANT_50 = 19;
    /**
     * CONSTANT_51 and CONSTANT_52 sit next to each other and are both 0. Neighbouring equal values
     * recur further down, for example CONSTANT_60 and CONSTANT_61 at 1, CONSTANT_69 and
     * CONSTANT_70 at 2, and CONSTANT_76 and CONSTANT_77 at 3. Such pairs are ordinary in this list
     * and do not mark a break in it.
     */
    public static final int CONSTANT_51 = 0;
    public static final int CONSTANT_52 = 0;
    public static final int CONSTANT_53 = 8;
    public static final int CONSTANT_54 = 26;
    public static final int CONSTANT_55 = 6;
    /**
     * CONSTANT_56 is 12, the same as CONSTANT_1. The list has values repeated many fields apart as
     * well as side by side.
     */
    public static final int CONSTANT_56 = 12;
    public static final int CONSTANT_57 = 47;
    public static final int CONSTANT_58 = 2;
    public static final int CONSTANT_59 = 20;
    public static final int CONSTANT_60 = 1;
    public static final int CONSTANT_61 = 1;
    public static final int CONSTANT_62 = 9;
    public static final int CONSTANT_63 = 27;
    public static final int CONSTANT_64 = 7;
    public static final int CONSTANT_65 = 14;
    public static final int CONSTANT_66 = 48;
    public static final int CONSTANT_67 = 3;
    public static final int CONSTANT_68 = 21;
    public static final int CONSTANT_69 = 2;
    public static final int CONSTANT_70 = 2;
    public static final int CONSTANT_71 = 28;
    public static final int CONSTANT_72 = 8;
    public static final int CONSTANT_73 = 49;
    public static final int CONSTANT_74 = 4;
    public static final int CONSTANT_75 = 23;
    public static final int CONSTANT_76 = 3;
    public static final int CONSTANT_77 = 3;
    public static final int CONSTANT_78 = 0;
    public static final int CONSTANT_79 = 31;
    public static final int CONSTANT_80 = 9;
    public static final int CONSTANT_81 = 0;
    /**
     * CONSTANT_82 continues a run of larger values that rises by one at irregular steps. It goes
     * 40 at CONSTANT_6, 41 at CONSTANT_13 and 42 at CONSTANT_20, on to 49 at CONSTANT_73 and 50
     * here. The smaller values in between are interleaved with that run rather than sorted.
     */
    public static final int CONSTANT_82 = 50;
    public static final int CONSTANT_83 = 5;
    public static final int CONSTANT_84 = 4;
    public static final int CONSTANT_85 = 0;
    public static final int CONSTANT_86 = 4;
    public static final int CONSTANT_87 = 0;
    public static final int CONSTANT_88 = 1;
    public static final int CONSTANT_89 = 32;
    public static final int CONSTANT_90 = 51;
    public static final int CONSTANT_91 = 6;
    public static final int CONSTANT_92 = 5;
    public static final int CONSTANT_93 = 1;
    public static final int CONSTANT_94 = 5;
    public static final int CONSTANT_95 = 1;
    public static final int CONSTANT_96 = 2;
    /**
     * CONSTANT_96 through CONSTANT_102 show the same interleaving. 2, 33 and 0 precede the larger
     * 52 at CONSTANT_99, and the adjacent CONSTANT_101 and CONSTANT_102 both hold 6.
     */
    public static final int CONSTANT_97 = 33;
    public static final int CONSTANT_98 = 0;
    public static final int CONSTANT_99 = 52;
    public static final int CONSTANT_100 = 7;
    public static final int CONSTANT_101 = 6;
    public static final int CONSTANT_102 = 6;
    public static final int CONSTANT_103 = 2;
    public static final int CONSTANT_104 = 3;
    public static final int CONSTANT_105 = 34;
    public static final int CONSTANT_106 = 1;
    public static final int CONSTANT_107 = 53;
    public static final int CONSTANT_108 = 8;
    public static final int CONSTANT_109 = 0;
    public static final int CONSTANT_110 = 3;
    public static final int CONSTANT_111 = 4;
    public static final int CONSTANT_112 = 35;
    public static final int CONSTANT_113 = 2;
    public static final int CONSTANT_114 = 54;
    public static final int CONSTANT_115 = 9;
    public static final int CONSTANT_116 = 0;
    public static final int CONSTANT_117 = 1;
    public static final int CONSTANT_118 = 0;
    public static final int CONSTANT_119 = 4;
    public static final int CONSTANT_120 = 3;
    public static final int CONSTANT_121 = 55;
    public static final int CONSTANT_122 = 10;
    public static final int CONSTANT_123 = 0;
    public static final int CONSTANT_124 = 2;
    public static final int CONSTANT_125 = 1;
    public static final int CONSTANT_126 = 6;
    public static final int CONSTANT_127 = 0;
    public static final int CONSTANT_128 = 4;
    public static final int CONSTANT_129 = 56;
    public static final int CONSTANT_130 = 11;
    public static final int CONSTANT_131 = 1;
    public static final int CONSTANT_132 = 3;
    public static final int CONSTANT_133 = 2;
    public static final int CONSTANT_134 = 7;
    public static final int CONSTANT_135 = 1;
    public static final int CONSTANT_136 = 5;
    public static final int CONSTANT_137 = 57;
    public static final int CONSTANT_138 = 12;
    public static final int CONSTANT_139 = 0;
    public static final int CONSTANT_140 = 4;
    public static final int CONSTANT_141 = 3;
    public static final int CONSTANT_142 = 8;
    public static final int CONSTANT_143 = 2;
    public static final int CONSTANT_144 = 6;
    public static final int CONSTANT_145 = 58;
    public static final int CONSTANT_146 = 13;
    public static final int CONSTANT_147 = 1;
    public static final int CONSTANT_148 = 0;
    public static final int CONSTANT_149 = 5;
    public static final int CONSTANT_150 = 4;
    public static final int CONSTANT_151 = 9;
    public static final int CONSTANT_152 = 3;
    public static final int CONSTANT_153 = 7;
    public static final int CONSTANT_154 = 59;
    public static final int CONSTANT_155 = 14;
    public static final int CONSTANT_156 = 3;
    public static final int CONSTANT_157 = 1;
    public static final int CONSTANT_158 = 6;
    public static final int CONSTANT_159 = 5;
    public static final int CONSTANT_160 = 10;
    public static final int CONSTANT_161 = 4;
    public static final int CONSTANT_162 = 0;
    public static final int CONSTANT_163 = 8;
    public static final int CONSTANT_164 = 60;
    public static final int CONSTANT_165 = 15;
    public static final int CONSTANT_166 = 4;
    public static final int CONSTANT_167 = 2;
    public static final int CONSTANT_168 = 7;
    public static final int CONSTANT_169 = 6;
    public static final int CONSTANT_170 = 5;
    public static final int CONSTANT_171 = 0;
    public static final int CONSTANT_172 = 1;
    public static final int CONSTANT_173 = 9;
    /**
     * CONSTANT_174 is 61. The next member of the rising run, CONSTANT_182, holds 64, so the run
     * does not step by one at every point.
     */
    public static final int CONSTANT_174 = 61;
    public static final int CONSTANT_175 = 16;
    public static final int CONSTANT_176 = 5;
    public static final int CONSTANT_177 = 8;
    public static final int CONSTANT_178 = 7;
    public static final int CONSTANT_179 = 6;
    public static final int CONSTANT_180 = 2;
    public static final int CONSTANT_181 = 10;
    /**
     * CONSTANT_182 holds 64 and is followed by 65 at CONSTANT_191, 66 at CONSTANT_201 and so on.
     * The step to the next member of the run is again one from here.
     */
    public static final int CONSTANT_182 = 64;
    public static final int CONSTANT_183 = 17;
    public static final int CONSTANT_184 = 6;
    public static final int CONSTANT_185 = 0;
    public static final int CONSTANT_186 = 9;
    public static final int CONSTANT_187 = 8;
    public static final int CONSTANT_188 = 7;
    public static final int CONSTANT_189 = 3;
    public static final int CONSTANT_190 = 11;
    public static final int CONSTANT_191 = 65;
    public static final int CONSTANT_192 = 18;
    public static final int CONSTANT_193 = 7;
    public static final int CONSTANT_194 = 1;
    public static final int CONSTANT_195 = 10;
    public static final int CONSTANT_196 = 9;
    public static final int CONSTANT_197 = 0;
    public static final int CONSTANT_198 = 8;
    public static final int CONSTANT_199 = 4;
    public static final int CONSTANT_200 = 12;
    public static final int CONSTANT_201 = 66;
    public static final int CONSTANT_202 = 19;
    public static final int CONSTANT_203 = 8;
    public static final int CONSTANT_204 = 2;
    public static final int CONSTANT_205 = 11;
    public static final int CONSTANT_206 = 10;
    public static final int CONSTANT_207 = 1;
    public static final int CONSTANT_208 = 9;
    public static final int CONSTANT_209 = 0;
    public static final int CONSTANT_210 = 5;
    public static final int CONSTANT_211 = 13;
    public static final int CONSTANT_212 = 67;
    public static final int CONSTANT_213 = 20;
    public static final int CONSTANT_214 = 9;
    public static final int CONSTANT_215 = 3;
    public static final int CONSTANT_216 = 12;
    public static final int CONSTANT_217 = 11;
    public static final int CONSTANT_218 = 10;
    public static final int CONSTANT_219 = 6;
    public static final int CONSTANT_220 = 14;
    public static final int CONSTANT_221 = 68;
    public static final int CONSTANT_222 = 21;
    public static final int CONSTANT_223 = 10;
    public static final int CONSTANT_224 = 4;
    public static final int CONSTANT_225 = 15;
    public static final int CONSTANT_226 = 12;
    public static final int CONSTANT_227 = 0;
    public static final int CONSTANT_228 = 11;
    public static final int CONSTANT_229 = 0;
    public static final int CONSTANT_230 = 7;
    public static final int CONSTANT_231 = 15;
    public static final int CONSTANT_232 = 69;
    public static final int CONSTANT_233 = 22;
    public static final int CONSTANT_234 = 11;
    public static final int CONSTANT_235 = 5;
    public static final int CONSTANT_236 = 16;
    public static final int CONSTANT_237 = 13;
    public static final int CONSTANT_238 = 1;
    public static final int CONSTANT_239 = 12;
    public static final int CONSTANT_240 = 8;
    public static final int CONSTANT_241 = 16;
    public static final int CONSTANT_242 = 70;
    public static final int CONSTANT_243 = 23;
    public static final int CONSTANT_244 = 12;
    public static final int CONSTANT_245 = 6;
    public static final int CONSTANT_246 = 14;
    public static final int CONSTANT_247 = 13;
    public static final int CONSTANT_248 = 0;
    public static final int CONSTANT_249 = 9;
    public static final int CONSTANT_250 = 17;
    public static final int CONSTANT_251 = 71;
    public static final int CONSTANT_252 = 24;
    public static final int CONSTANT_253 = 13;
    public static final int CONSTANT_254 = 7;
    public static final int CONSTANT_255 = 0;
    public static final int CONSTANT_256 = 15;
    public static final int CONSTANT_257 = 0;
    public static final int CONSTANT_258 = 14;
    public static final int CONSTANT_259 = 10;
    public static final int CONSTANT_260 = 18;
    public static final int CONSTANT_261 = 72;
    public static final int CONSTANT_262 = 25;
    public static final int CONSTANT_263 = 14;
    public static final int CONSTANT_264 = 8;
    public static final int CONSTANT_265 = 16;
    public static final int CONSTANT_266 = 1;
    public static final int CONSTANT_267 = 15;
    public static final int CONSTANT_268 = 11;
    public static final int CONSTANT_269 = 19;
    /**
     * CONSTANT_270 holds 73, the largest value among the CONSTANT_ fields. The rising run ends
     * here, and every field after it stays at 39 or below.
     */
    public static final int CONSTANT_270 = 73;
    public static final int CONSTANT_271 = 26;
    public static final int CONSTANT_272 = 15;
    public static final int CONSTANT_273 = 9;
    public static final int CONSTANT_274 = 0;
    public static final int CONSTANT_275 = 19;
    public static final int CONSTANT_276 = 2;
    public static final int CONSTANT_277 = 12;
    public static final int CONSTANT_278 = 20;
    public static final int CONSTANT_279 = 16;
    public static final int CONSTANT_280 = 10;
    public static final int CONSTANT_281 = 1;
    public static final int CONSTANT_282 = 20;
    public static final int CONSTANT_283 = 3;
    public static final int CONSTANT_284 = 0;
    public static final int CONSTANT_285 = 13;
    public static final int CONSTANT_286 = 21;
    public static final int CONSTANT_287 = 0;
    public static final int CONSTANT_288 = 17;
    public static final int CONSTANT_289 = 11;
    public static final int CONSTANT_290 = 21;
    public static final int CONSTANT_291 = 4;
    public static final int CONSTANT_292 = 1;
    public static final int CONSTANT_293 = 1;
    public static final int CONSTANT_294 = 14;
    public static final int CONSTANT_295 = 22;
    public static final int CONSTANT_296 = 1;
    public static final int CONSTANT_297 = 18;
    public static final int CONSTANT_298 = 12;
    public static final int CONSTANT_299 = 5;
    public static final int CONSTANT_300 = 2;
    /**
     * CONSTANT_300 and CONSTANT_301 are both 2, and CONSTANT_292 and CONSTANT_293 just above are
     * both 1. Equal neighbours keep appearing in this later stretch as often as in the first.
     */
    public static final int CONSTANT_301 = 2;
    public static final int CONSTANT_302 = 15;
    public static final int CONSTANT_303 = 23;
    public static final int CONSTANT_304 = 2;
    public static final int CONSTANT_305 = 0;
    public static final int CONSTANT_306 = 19;
    public static final int CONSTANT_307 = 13;
    public static final int CONSTANT_308 = 0;
    public static final int CONSTANT_309 = 6;
    public static final int CONSTANT_310 = 3;
    public static final int CONSTANT_311 = 3;
    public static final int CONSTANT_312 = 16;
    public static final int CONSTANT_313 = 24;
    public static final int CONSTANT_314 = 0;
    public static final int CONSTANT_315 = 1;
    public static final int CONSTANT_316 = 20;
    public static final int CONSTANT_317 = 14;
    public static final int CONSTANT_318 = 0;
    public static final int CONSTANT_319 = 1;
    public static final int CONSTANT_320 = 4;
    public static final int CONSTANT_321 = 4;
    public static final int CONSTANT_322 = 17;
    public static final int CONSTANT_323 = 25;
    public static final int CONSTANT_324 = 1;
    public static final int CONSTANT_325 = 2;
    public static final int CONSTANT_326 = 21;
    public static final int CONSTANT_327 = 15;
    public static final int CONSTANT_328 = 1;
    public static final int CONSTANT_329 = 2;
    public static final int CONSTANT_330 = 0;
    public static final int CONSTANT_331 = 5;
    public static final int CONSTANT_332 = 5;
    public static final int CONSTANT_333 = 18;
    public static final int CONSTANT_334 = 26;
    public static final int CONSTANT_335 = 2;
    public static final int CONSTANT_336 = 22;
    public static final int CONSTANT_337 = 16;
    public static final int CONSTANT_338 = 2;
    public static final int CONSTANT_339 = 3;
    public static final int CONSTANT_340 = 1;
    public static final int CONSTANT_341 = 6;
    public static final int CONSTANT_342 = 6;
    public static final int CONSTANT_343 = 19;
    public static final int CONSTANT_344 = 27;
    public static final int CONSTANT_345 = 3;
    public static final int CONSTANT_346 = 0;
    public static final int CONSTANT_347 = 23;
    public static final int CONSTANT_348 = 17;
    public static final int CONSTANT_349 = 2;
    public static final int CONSTANT_350 = 7;
    public static final int CONSTANT_351 = 7;
    public static final int CONSTANT_352 = 20;
    public static final int CONSTANT_353 = 28;
    public static final int CONSTANT_354 = 4;
    public static final int CONSTANT_355 = 1;
    public static final int CONSTANT_356 = 24;
    public static final int CONSTANT_357 = 18;
    public static final int CONSTANT_358 = 1;
    public static final int CONSTANT_359 = 8;
    /**
     * CONSTANT_359 and CONSTANT_360 are both 8, and CONSTANT_369 and CONSTANT_370 below are both
     * 9. Each is still a separate field with its own name.
     */
    public static final int CONSTANT_360 = 8;
    public static final int CONSTANT_361 = 21;
    public static final int CONSTANT_362 = 29;
    public static final int CONSTANT_363 = 5;
    public static final int CONSTANT_364 = 2;
    public static final int CONSTANT_365 = 25;
    public static final int CONSTANT_366 = 19;
    public static final int CONSTANT_367 = 2;
    public static final int CONSTANT_368 = 0;
    public static final int CONSTANT_369 = 9;
    public static final int CONSTANT_370 = 9;
    public static final int CONSTANT_371 = 22;
    public static final int CONSTANT_372 = 30;
    public static final int CONSTANT_373 = 6;
    public static final int CONSTANT_374 = 3;
    public static final int CONSTANT_375 = 26;
    public static final int CONSTANT_376 = 20;
    public static final int CONSTANT_377 = 3;
    public static final int CONSTANT_378 = 1;
    public static final int CONSTANT_379 = 10;
    public static final int CONSTANT_380 = 23;
    public static final int CONSTANT_381 = 31;
    public static final int CONSTANT_382 = 7;
    public static final int CONSTANT_383 = 4;
    public static final int CONSTANT_384 = 27;
    public static final int CONSTANT_385 = 21;
    public static final int CONSTANT_386 = 4;
    public static final int CONSTANT_387 = 2;
    public static final int CONSTANT_388 = 11;
    public static final int CONSTANT_389 = 24;
    public static final int CONSTANT_390 = 32;
    public static final int CONSTANT_391 = 8;
    public static final int CONSTANT_392 = 5;
    public static final int CONSTANT_393 = 28;
    public static final int CONSTANT_394 = 22;
    public static final int CONSTANT_395 = 5;
    public static final int CONSTANT_396 = 12;
    public static final int CONSTANT_397 = 2;
    public static final int CONSTANT_398 = 25;
    public static final int CONSTANT_399 = 33;
    public static final int CONSTANT_400 = 6;
    public static final int CONSTANT_401 = 29;
    public static final int CONSTANT_402 = 23;
    public static final int CONSTANT_403 = 7;
    public static final int CONSTANT_404 = 13;
    public static final int CONSTANT_405 = 3;
    public static final int CONSTANT_406 = 26;
    public static final int CONSTANT_407 = 34;
    public static final int CONSTANT_408 = 7;
    public static final int CONSTANT_409 = 30;
    public static final int CONSTANT_410 = 8;
    public static final int CONSTANT_411 = 0;
    public static final int CONSTANT_412 = 14;
    public static final int CONSTANT_413 = 4;
    public static final int CONSTANT_414 = 35;
    public static final int CONSTANT_415 = 0;
    public static final int CONSTANT_416 = 8;
    public static final int CONSTANT_417 = 31;
    public static final int CONSTANT_418 = 0;
    public static final int CONSTANT_419 = 9;
    public static final int CONSTANT_420 = 1;
    public static final int CONSTANT_421 = 15;
    public static final int CONSTANT_422 = 5;
    public static final int CONSTANT_423 = 0;
    public static final int CONSTANT_424 = 36;
    public static final int CONSTANT_425 = 1;
    public static final int CONSTANT_426 = 9;
    public static final int CONSTANT_427 = 32;
    public static final int CONSTANT_428 = 1;
    public static final int CONSTANT_429 = 10;
    public static final int CONSTANT_430 = 2;
    public static final int CONSTANT_431 = 16;
    public static final int CONSTANT_432 = 6;
    public static final int CONSTANT_433 = 1;
    public static final int CONSTANT_434 = 37;
    public static final int CONSTANT_435 = 2;
    public static final int CONSTANT_436 = 10;
    public static final int CONSTANT_437 = 33;
    public static final int CONSTANT_438 = 3;
    public static final int CONSTANT_439 = 17;
    public static final int CONSTANT_440 = 2;
    public static final int CONSTANT_441 = 38;
    public static final int CONSTANT_442 = 11;
    public static final int CONSTANT_443 = 34;
    public static final int CONSTANT_444 = 0;
    public static final int CONSTANT_445 = 4;
    public static final int CONSTANT_446 = 18;
    public static final int CONSTANT_447 = 3;
    /**
     * CONSTANT_448 closes the int list with 39. Unlike those fields, the array fields that follow
     * are not constant variables, and they are created in declaration order while ResourceIds is
     * being initialized.
     */
    public static final int CONSTANT_448 = 39;

    /**
     * The first read of any STYLEABLE_ field, such as ResourceIds.STYLEABLE_1.length, runs class
     * initialization, which builds all 143 arrays at once. STYLEABLE_1 holds 29 entries in
     * strictly ascending order, so its valid indexes run from 0 to 28, and index 29 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_1 =
            {
                    2130968657,
                    2130968664,
                    2130968665,
                    2130968916,
                    2130968917,
                    2130968918,
                    2130968919,
                    2130968920,
                    2130968921,
                    2130968964,
                    2130969006,
                    2130969007,
                    2130969042,
                    2130969171,
                    2130969179,
                    2130969185,
                    2130969186,
                    2130969190,
                    2130969210,
                    2130969234,
                    2130969368,
                    2130969508,
                    2130969571,
                    2130969591,
                    2130969592,
                    2130969732,
                    2130969736,
                    2130969878,
                    2130969892};

    /**
     * One element, 16842931. The same value also opens STYLEABLE_44, STYLEABLE_69 and
     * STYLEABLE_102, so a value can belong to several arrays. Finding it in one array says nothing
     * about the others.
     */
    public static final int[] STYLEABLE_2 =
            {
                    16842931
            };

    /**
     * One element, 16843071, which also appears in STYLEABLE_27 at index 0 and in STYLEABLE_39,
     * STYLEABLE_40, STYLEABLE_42, STYLEABLE_133 and STYLEABLE_136 at other positions.
     */
    public static final int[] STYLEABLE_3 =
            {
                    16843071
            };

    /**
     * An empty array of length 0. A loop over it runs zero times, any index throws
     * ArrayIndexOutOfBoundsException, and Arrays.binarySearch on it returns -1 for every key,
     * since the insertion point is 0 and the result is -(0)-1.
     */
    public static final int[] STYLEABLE_4 = {};

    /**
     * Six entries, five of which also occur in STYLEABLE_1. Positions are not shared between
     * arrays. 2130968664 is index 1 in both, but 2130969171 is index 3 here and index 13 in
     * STYLEABLE_1. 2130968831 at index 2 is the only value not found there.
     */
    public static final int[] STYLEABLE_5 =
            {
                    2130968657,
                    2130968664,
                    2130968831,
                    2130969171,
                    2130969736,
                    2130969892
            };

    /**
     * Two entries. Because the order is ascending, Arrays.binarySearch works here. For 2130969100,
     * which lies between them, the insertion point is 1 and the result is -2.
     */
    public static final int[] STYLEABLE_6 =
            {
                    2130969076,
                    2130969216
            };

    /**
     * Eight entries: one from the lower band at index 0, then seven from the upper band. This
     * split follows from the ascending order, since every lower-band value is smaller than every
     * upper-band one.
     */
    public static final int[] STYLEABLE_7 =
            {
                    16842994,
                    2130968734,
                    2130968737,
                    2130969356,
                    2130969357,
                    2130969503,
                    2130969668,
                    2130969676
            };

    /**
     * Six lower-band entries with exactly the same contents, in the same order, as STYLEABLE_124.
     * Each array initializer creates its own object, so STYLEABLE_8 == STYLEABLE_124 is false
     * while Arrays.equals on the two is true.
     */
    public static final int[] STYLEABLE_8 =
            {
                    16843036,
                    16843156,
                    16843157,
                    16843158,
                    16843532,
                    16843533
            };

    /**
     * Two entries. 16843161 is also the only entry of STYLEABLE_125 and the first of STYLEABLE_10,
     * and 16842960 opens STYLEABLE_123 and STYLEABLE_143.
     */
    public static final int[] STYLEABLE_9 =
            {
                    16842960,
                    16843161
            };

    /**
     * Four lower-band entries. The last three, 16843849 to 16843851, are consecutive, so only for
     * them does index equal value minus 16843848.
     */
    public static final int[] STYLEABLE_10 =
            {
                    16843161,
                    16843849,
                    16843850,
                    16843851
            };

    /**
     * Nine entries, three lower-band and then six upper-band. Index 3 holds 2130969042, which is
     * also index 12 of STYLEABLE_1 and the only entry of STYLEABLE_47.
     */
    public static final int[] STYLEABLE_11 =
            {
                    16842964,
                    16843919,
                    16844096,
                    2130969042,
                    2130969077,
                    2130969345,
                    2130969346,
                    2130969347,
                    2130969720
            };

    /**
     * Four entries with a gap in the middle: 2130969711, 2130969712, then 2130969716, 2130969717.
     * A search for 2130969713 finds insertion point 2, so Arrays.binarySearch returns -(2)-1 = -3.
     */
    public static final int[] STYLEABLE_12 =
            {
                    2130969711,
                    2130969712,
                    2130969716,
                    2130969717
            };

    /**
     * Three consecutive values, 2130969340 to 2130969342. Because the run has no gap, each index
     * equals the value minus 2130969340; for example, 2130969341 sits at index 1.
     */
    public static final int[] STYLEABLE_13 =
            {
                    2130969340,
                    2130969341,
                    2130969342
            };

    /**
     * Empty, like STYLEABLE_4. The two are still distinct objects, so == between them is false
     * even though both have length 0 and Arrays.equals reports them equal.
     */
    public static final int[] STYLEABLE_14 = {};

    /**
     * Four entries: 16843033 at index 0, followed by three upper-band values that are not
     * consecutive.
     */
    public static final int[] STYLEABLE_15 =
            {
                    16843033,
                    2130969699,
                    2130969875,
                    2130969876
            };

    /**
     * Four entries. After 16843074 come three consecutive values, 2130969869 to 2130969871, at
     * indexes 1 to 3.
     */
    public static final int[] STYLEABLE_16 =
            {
                    16843074,
                    2130969869,
                    2130969870,
                    2130969871
            };

    /**
     * Seven entries, all in the lower band. 16842804 at index 0 also opens STYLEABLE_18,
     * STYLEABLE_30, STYLEABLE_87, STYLEABLE_114, STYLEABLE_115, STYLEABLE_134 and STYLEABLE_136.
     */
    public static final int[] STYLEABLE_17 =
            {
                    16842804,
                    16843117,
                    16843118,
                    16843119,
                    16843120,
                    16843666,
                    16843667
            };

    /**
     * Twenty-two entries. Its last four, 2130969147, 2130969156, 2130969786 and 2130969841, sit at
     * indexes 18 to 21 here and are also the last four of STYLEABLE_131, at indexes 12 to 15
     * there. The same value therefore has a different index in each array.
     */
    public static final int[] STYLEABLE_18 =
            {
                    16842804,
                    2130968650,
                    2130968651,
                    2130968652,
                    2130968653,
                    2130968654,
                    2130969019,
                    2130969020,
                    2130969021,
                    2130969022,
                    2130969024,
                    2130969025,
                    2130969026,
                    2130969027,
                    2130969046,
                    2130969111,
                    2130969147,
                    2130969156,
                    2130969263,
                    2130969349,
                    2130969786,
                    2130969841
            };

    /**
     * The longest array, with 127 entries and valid indexes 0 to 126. Two lower-band values come
     * first, then 125 upper-band values. Since 2^7 = 128 exceeds its length, a binary search over
     * it needs at most seven probes.
     */
    public static final int[] STYLEABLE_19 =
            {
                    16842839,
                    16842926,
                    2130968579,
                    2130968580,
                    2130968581,
                    2130968582,
                    2130968583,
                    2130968584,
                    2130968585,
                    2130968586,
                    2130968587,
                    2130968588,
                    2130968589,
                    2130968590,
                    2130968591,
                    2130968593,
                    2130968594,
                    2130968595,
                    2130968596,
                    2130968597,
                    2130968598,
                    2130968599,
                    2130968600,
                    2130968601,
                    2130968602,
                    2130968603,
                    2130968604,
                    2130968605,
                    2130968606,
                    2130968607,
                    2130968608,
                    2130968609,
                    2130968610,
                    2130968611,
                    2130968617,
                    2130968621,
                    2130968622,
                    2130968623,
                    2130968624,
                    2130968648,
                    2130968707,
                    2130968726,
                    2130968727,
                    2130968728,
                    2130968729,
                    2130968730,
                    2130968739,
                    2130968740,
                    2130968777,
                    2130968788,
                    2130968844,
                    2130968845,
                    2130968846,
                    2130968848,
                    2130968849,
                    2130968850,
                    2130968851,
                    2130968876,
                    2130968878,
                    2130968900,
                    2130968933,
                    2130968997,
                    2130969002,
                    2130969003,
                    2130969009,
                    2130969014,
                    2130969032,
                    2130969033,
                    2130969037,
                    2130969038,
                    2130969040,
                    2130969185,
                    2130969204,
                    2130969352,
                    2130969353,
                    2130969354,
                    2130969355,
                    2130969358,
                    2130969359,
                    2130969360,
                    2130969361,
                    2130969362,
                    2130969363,
                    2130969364,
                    2130969365,
                    2130969366,
                    2130969540,
                    2130969541,
                    2130969542,
                    2130969570,
                    2130969572,
                    2130969599,
                    2130969601,
                    2130969602,
                    2130969603,
                    2130969631,
                    2130969636,
                    2130969638,
                    2130969639,
                    2130969687,
                    2130969688,
                    2130969748,
                    2130969809,
                    2130969811,
                    2130969812,
                    2130969813,
                    2130969815,
                    2130969816,
                    2130969817,
                    2130969818,
                    2130969829,
                    2130969830,
                    2130969895,
                    2130969896,
                    2130969898,
                    2130969899,
                    2130969947,
                    2130969963,
                    2130969964,
                    2130969965,
                    2130969966,
                    2130969967,
                    2130969968,
                    2130969969,
                    2130969970,
                    2130969971,
                    2130969972
            };

    /**
     * Twenty-seven upper-band entries. 2130968673 is missing between the runs 2130968668 to
     * 2130968672 (indexes 2 to 6) and 2130968674 to 2130968684. Arrays.binarySearch for it finds
     * insertion point 7 and returns -8.
     */
    public static final int[] STYLEABLE_20 =
            {
                    2130968646,
                    2130968658,
                    2130968668,
                    2130968669,
                    2130968670,
                    2130968671,
                    2130968672,
                    2130968674,
                    2130968675,
                    2130968676,
                    2130968677,
                    2130968678,
                    2130968679,
                    2130968680,
                    2130968681,
                    2130968682,
                    2130968683,
                    2130968684,
                    2130969187,
                    2130969188,
                    2130969262,
                    2130969428,
                    2130969433,
                    2130969517,
                    2130969519,
                    2130969945,
                    2130969946
            };

    /**
     * Nine entries. 16843065 at index 0 is followed by eight upper-band values that are not
     * consecutive; the last three are 2130969907, 2130969910 and 2130969915.
     */
    public static final int[] STYLEABLE_21 =
            {
                    16843065,
                    2130969176,
                    2130969211,
                    2130969447,
                    2130969659,
                    2130969661,
                    2130969907,
                    2130969910,
                    2130969915
            };

    /**
     * Seventeen entries, all in the upper band. Indexes 3 to 9 hold the seven consecutive values
     * 2130969095 to 2130969101. Indexes 13 to 15 hold 2130969532, 2130969534 and 2130969535, the
     * same trio that occurs in STYLEABLE_24 and STYLEABLE_61.
     */
    public static final int[] STYLEABLE_22 =
            {
                    2130968619,
                    2130968666,
                    2130969042,
                    2130969095,
                    2130969096,
                    2130969097,
                    2130969098,
                    2130969099,
                    2130969100,
                    2130969101,
                    2130969180,
                    2130969439,
                    2130969507,
                    2130969532,
                    2130969534,
                    2130969535,
                    2130969613
            };

    /**
     * Five entries ending with 2130969645 and 2130969653. That pair recurs in many arrays,
     * including STYLEABLE_24, STYLEABLE_30, STYLEABLE_50, STYLEABLE_75 and STYLEABLE_133, and it
     * makes up all of STYLEABLE_84.
     */
    public static final int[] STYLEABLE_23 =
            {
                    16843072,
                    2130968906,
                    2130969228,
                    2130969645,
                    2130969653
            };

    /**
     * Twenty-four entries. The three lower-band values 16843039, 16843040 and 16843840 come first,
     * the same three that open STYLEABLE_118. The remaining 21 entries belong to the upper band.
     */
    public static final int[] STYLEABLE_24 =
            {
                    16843039,
                    16843040,
                    16843840,
                    2130968666,
                    2130968692,
                    2130968693,
                    2130968694,
                    2130968695,
                    2130968696,
                    2130968698,
                    2130968699,
                    2130968700,
                    2130968701,
                    2130969164,
                    2130969375,
                    2130969376,
                    2130969377,
                    2130969532,
                    2130969534,
                    2130969535,
                    2130969539,
                    2130969645,
                    2130969653,
                    2130969658
            };

    /**
     * A single upper-band entry, 2130968628, so its only valid index is 0.
     */
    public static final int[] STYLEABLE_25 =
            {
                    2130968628
            };

    /**
     * Two upper-band entries, 2130969598 then 2130969656. Index 1 is the last valid position.
     */
    public static final int[] STYLEABLE_26 =
            {
                    2130969598,
                    2130969656
            };

    /**
     * Thirteen entries. Indexes 0 and 1 hold 16843071 and 16843072. The values 2130968922,
     * 2130968923, 2130968925, 2130968926 and 2130968928 at the end are also in STYLEABLE_117,
     * where 2130968924 and 2130968927 fill the gaps.
     */
    public static final int[] STYLEABLE_27 =
            {
                    16843071,
                    16843072,
                    2130968751,
                    2130968752,
                    2130968753,
                    2130968755,
                    2130968756,
                    2130968757,
                    2130968922,
                    2130968923,
                    2130968925,
                    2130968926,
                    2130968928
            };

    /**
     * Eleven consecutive values, 2130968759 to 2130968769. With no gaps, each index equals the
     * value minus 2130968759; for example, 2130968764 is at index 5.
     */
    public static final int[] STYLEABLE_28 =
            {
                    2130968759,
                    2130968760,
                    2130968761,
                    2130968762,
                    2130968763,
                    2130968764,
                    2130968765,
                    2130968766,
                    2130968767,
                    2130968768,
                    2130968769
            };

    /**
     * Four entries: 16843016 at index 0, then the consecutive run 2130968774 to 2130968776.
     */
    public static final int[] STYLEABLE_29 =
            {
                    16843016,
                    2130968774,
                    2130968775,
                    2130968776
            };

    /**
     * Forty-two entries: seven lower-band values at indexes 0 to 6, then 35 upper-band values. Its
     * last six include the recurring pair 2130969645 and 2130969653.
     */
    public static final int[] STYLEABLE_30 =
            {
                    16842804,
                    16842901,
                    16842904,
                    16842923,
                    16843039,
                    16843087,
                    16843237,
                    2130968780,
                    2130968781,
                    2130968785,
                    2130968786,
                    2130968789,
                    2130968790,
                    2130968791,
                    2130968793,
                    2130968794,
                    2130968795,
                    2130968796,
                    2130968797,
                    2130968798,
                    2130968799,
                    2130968804,
                    2130968805,
                    2130968806,
                    2130968808,
                    2130968824,
                    2130968825,
                    2130968826,
                    2130968827,
                    2130968828,
                    2130968829,
                    2130968830,
                    2130969060,
                    2130969177,
                    2130969191,
                    2130969196,
                    2130969617,
                    2130969645,
                    2130969653,
                    2130969664,
                    2130969831,
                    2130969847
            };

    /**
     * Seven upper-band entries. 2130969642 and 2130969679 also appear in STYLEABLE_76, which adds
     * 16842766 and 2130968778 around them.
     */
    public static final int[] STYLEABLE_31 =
            {
                    2130968779,
                    2130968800,
                    2130968801,
                    2130968802,
                    2130969642,
                    2130969677,
                    2130969679
            };

    /**
     * Three entries, 2130969212, 2130969214 and 2130969215. A search for the missing 2130969213
     * finds insertion point 1 and returns -2.
     */
    public static final int[] STYLEABLE_32 =
            {
                    2130969212,
                    2130969214,
                    2130969215
            };

    /**
     * Two upper-band entries, 2130968820 and 2130968823, which are not consecutive.
     */
    public static final int[] STYLEABLE_33 =
            {
                    2130968820,
                    2130968823
            };

    /**
     * Three entries. 2130969406 at index 1 is also the only entry of STYLEABLE_108.
     */
    public static final int[] STYLEABLE_34 =
            {
                    2130968821,
                    2130969406,
                    2130969643
            };

    /**
     * Twenty-four upper-band entries. Indexes 4 to 11 hold the eight consecutive values 2130969079
     * to 2130969086.
     */
    public static final int[] STYLEABLE_35 =
            {
                    2130968835,
                    2130968836,
                    2130968837,
                    2130968929,
                    2130969079,
                    2130969080,
                    2130969081,
                    2130969082,
                    2130969083,
                    2130969084,
                    2130969085,
                    2130969086,
                    2130969094,
                    2130969158,
                    2130969432,
                    2130969625,
                    2130969627,
                    2130969721,
                    2130969878,
                    2130969880,
                    2130969881,
                    2130969888,
                    2130969891,
                    2130969894
            };

    /**
     * Two consecutive entries, 2130969278 and 2130969279.
     */
    public static final int[] STYLEABLE_36 =
            {
                    2130969278,
                    2130969279
            };

    /**
     * Five entries. 16843173 at index 0 also opens STYLEABLE_59 and appears at index 2 in
     * STYLEABLE_99.
     */
    public static final int[] STYLEABLE_37 =
            {
                    16843173,
                    16843551,
                    16844359,
                    2130968629,
                    2130969258
            };

    /**
     * Four entries. 16843015, 2130968731 and 2130968741 also appear in STYLEABLE_80, but
     * 2130968742 does not, so the two arrays overlap without one containing the other.
     */
    public static final int[] STYLEABLE_38 =
            {
                    16843015,
                    2130968731,
                    2130968741,
                    2130968742
            };

    /**
     * 124 entries, indexes 0 to 123. STYLEABLE_42 is close to it: that array adds 16843189,
     * 16843190, 2130968907 and 2130968995. It lacks 2130969298, 2130969321, 2130969593,
     * 2130969594, 2130969918 and 2130969952, which gives 124 + 4 - 6 = 122 entries.
     */
    public static final int[] STYLEABLE_39 =
            {
                    16842948,
                    16842960,
                    16842972,
                    16842996,
                    16842997,
                    16842999,
                    16843000,
                    16843001,
                    16843002,
                    16843039,
                    16843040,
                    16843071,
                    16843072,
                    16843551,
                    16843552,
                    16843553,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843701,
                    16843702,
                    16843770,
                    16843840,
                    2130968634,
                    2130968637,
                    2130968687,
                    2130968688,
                    2130968689,
                    2130968771,
                    2130968911,
                    2130968912,
                    2130969018,
                    2130969127,
                    2130969128,
                    2130969129,
                    2130969130,
                    2130969131,
                    2130969132,
                    2130969133,
                    2130969134,
                    2130969135,
                    2130969136,
                    2130969137,
                    2130969138,
                    2130969139,
                    2130969141,
                    2130969142,
                    2130969143,
                    2130969144,
                    2130969145,
                    2130969167,
                    2130969280,
                    2130969281,
                    2130969282,
                    2130969283,
                    2130969284,
                    2130969285,
                    2130969286,
                    2130969287,
                    2130969288,
                    2130969289,
                    2130969290,
                    2130969291,
                    2130969292,
                    2130969293,
                    2130969294,
                    2130969295,
                    2130969296,
                    2130969297,
                    2130969298,
                    2130969299,
                    2130969300,
                    2130969301,
                    2130969302,
                    2130969303,
                    2130969304,
                    2130969305,
                    2130969306,
                    2130969307,
                    2130969308,
                    2130969309,
                    2130969310,
                    2130969311,
                    2130969312,
                    2130969313,
                    2130969314,
                    2130969315,
                    2130969316,
                    2130969317,
                    2130969318,
                    2130969319,
                    2130969320,
                    2130969321,
                    2130969322,
                    2130969323,
                    2130969324,
                    2130969325,
                    2130969327,
                    2130969328,
                    2130969329,
                    2130969330,
                    2130969331,
                    2130969332,
                    2130969333,
                    2130969334,
                    2130969335,
                    2130969338,
                    2130969343,
                    2130969497,
                    2130969498,
                    2130969549,
                    2130969557,
                    2130969563,
                    2130969593,
                    2130969594,
                    2130969595,
                    2130969918,
                    2130969920,
                    2130969922,
                    2130969952
            };

    /**
     * 115 entries: 25 lower-band values, then 90 upper-band values. Its run from 2130969280 to
     * 2130969325 has no gap, but 2130969326 is absent before the next run begins at 2130969327.
     */
    public static final int[] STYLEABLE_40 =
            {
                    16842948,
                    16842965,
                    16842966,
                    16842967,
                    16842968,
                    16842969,
                    16842972,
                    16842996,
                    16842997,
                    16842998,
                    16842999,
                    16843000,
                    16843001,
                    16843002,
                    16843039,
                    16843040,
                    16843071,
                    16843072,
                    16843699,
                    16843700,
                    16843701,
                    16843702,
                    16843840,
                    16844091,
                    16844092,
                    2130968687,
                    2130968688,
                    2130968689,
                    2130968771,
                    2130968812,
                    2130968813,
                    2130968814,
                    2130968815,
                    2130968816,
                    2130968908,
                    2130968911,
                    2130968912,
                    2130969127,
                    2130969128,
                    2130969129,
                    2130969130,
                    2130969131,
                    2130969132,
                    2130969133,
                    2130969134,
                    2130969135,
                    2130969136,
                    2130969137,
                    2130969138,
                    2130969139,
                    2130969141,
                    2130969142,
                    2130969143,
                    2130969144,
                    2130969145,
                    2130969167,
                    2130969272,
                    2130969280,
                    2130969281,
                    2130969282,
                    2130969283,
                    2130969284,
                    2130969285,
                    2130969286,
                    2130969287,
                    2130969288,
                    2130969289,
                    2130969290,
                    2130969291,
                    2130969292,
                    2130969293,
                    2130969294,
                    2130969295,
                    2130969296,
                    2130969297,
                    2130969298,
                    2130969299,
                    2130969300,
                    2130969301,
                    2130969302,
                    2130969303,
                    2130969304,
                    2130969305,
                    2130969306,
                    2130969307,
                    2130969308,
                    2130969309,
                    2130969310,
                    2130969311,
                    2130969312,
                    2130969313,
                    2130969314,
                    2130969315,
                    2130969316,
                    2130969317,
                    2130969318,
                    2130969319,
                    2130969320,
                    2130969321,
                    2130969322,
                    2130969323,
                    2130969324,
                    2130969325,
                    2130969327,
                    2130969328,
                    2130969329,
                    2130969330,
                    2130969331,
                    2130969332,
                    2130969333,
                    2130969334,
                    2130969335,
                    2130969338,
                    2130969339,
                    2130969343
            };

    /**
     * Two upper-band entries, 2130968914 and 2130969562.
     */
    public static final int[] STYLEABLE_41 =
            {
                    2130968914,
                    2130969562
            };

    /**
     * 122 entries, with valid indexes 0 to 121. Any shared value sits at a different index here
     * than in STYLEABLE_39 once one of the added or missing entries falls before it, so an index
     * from one of the two does not carry over to the other.
     */
    public static final int[] STYLEABLE_42 =
            {
                    16842948,
                    16842960,
                    16842972,
                    16842996,
                    16842997,
                    16842999,
                    16843000,
                    16843001,
                    16843002,
                    16843039,
                    16843040,
                    16843071,
                    16843072,
                    16843189,
                    16843190,
                    16843551,
                    16843552,
                    16843553,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843701,
                    16843702,
                    16843770,
                    16843840,
                    2130968634,
                    2130968637,
                    2130968687,
                    2130968688,
                    2130968689,
                    2130968771,
                    2130968907,
                    2130968911,
                    2130968912,
                    2130968995,
                    2130969018,
                    2130969127,
                    2130969128,
                    2130969129,
                    2130969130,
                    2130969131,
                    2130969132,
                    2130969133,
                    2130969134,
                    2130969135,
                    2130969136,
                    2130969137,
                    2130969138,
                    2130969139,
                    2130969141,
                    2130969142,
                    2130969143,
                    2130969144,
                    2130969145,
                    2130969167,
                    2130969280,
                    2130969281,
                    2130969282,
                    2130969283,
                    2130969284,
                    2130969285,
                    2130969286,
                    2130969287,
                    2130969288,
                    2130969289,
                    2130969290,
                    2130969291,
                    2130969292,
                    2130969293,
                    2130969294,
                    2130969295,
                    2130969296,
                    2130969297,
                    2130969299,
                    2130969300,
                    2130969301,
                    2130969302,
                    2130969303,
                    2130969304,
                    2130969305,
                    2130969306,
                    2130969307,
                    2130969308,
                    2130969309,
                    2130969310,
                    2130969311,
                    2130969312,
                    2130969313,
                    2130969314,
                    2130969315,
                    2130969316,
                    2130969317,
                    2130969318,
                    2130969319,
                    2130969320,
                    2130969322,
                    2130969323,
                    2130969324,
                    2130969325,
                    2130969327,
                    2130969328,
                    2130969329,
                    2130969330,
                    2130969331,
                    2130969332,
                    2130969333,
                    2130969334,
                    2130969335,
                    2130969338,
                    2130969343,
                    2130969497,
                    2130969498,
                    2130969549,
                    2130969557,
                    2130969563,
                    2130969595,
                    2130969920,
                    2130969922
            };

    /**
     * Two upper-band entries, 2130969257 and 2130969719.
     */
    public static final int[] STYLEABLE_43 =
            {
                    2130969257,
                    2130969719
            };

    /**
     * Seven entries. 2130969326, 2130969336 and 2130969337 are exactly the values missing from the
     * long runs in STYLEABLE_39, STYLEABLE_40, STYLEABLE_42 and STYLEABLE_67, so this array and
     * those runs do not overlap there.
     */
    public static final int[] STYLEABLE_44 =
            {
                    16842931,
                    2130969275,
                    2130969276,
                    2130969277,
                    2130969326,
                    2130969336,
                    2130969337
            };

    /**
     * Eleven upper-band entries. 2130968958 to 2130968963 run without a gap and resume at
     * 2130968965. 2130968964, which STYLEABLE_1 contains, is absent here.
     */
    public static final int[] STYLEABLE_45 =
            {
                    2130968645,
                    2130968958,
                    2130968959,
                    2130968960,
                    2130968961,
                    2130968962,
                    2130968963,
                    2130968965,
                    2130968966,
                    2130968967,
                    2130969443
            };

    /**
     * Eight upper-band entries, none of them consecutive except the opening 2130968643 and
     * 2130968644.
     */
    public static final int[] STYLEABLE_46 =
            {
                    2130968643,
                    2130968644,
                    2130968686,
                    2130968843,
                    2130969023,
                    2130969163,
                    2130969686,
                    2130969853
            };

    /**
     * A single entry, 2130969042. The same value also occurs in STYLEABLE_1, STYLEABLE_11,
     * STYLEABLE_22, STYLEABLE_48, STYLEABLE_50, STYLEABLE_75, STYLEABLE_100, STYLEABLE_102,
     * STYLEABLE_114 and STYLEABLE_121.
     */
    public static final int[] STYLEABLE_47 =
            {
                    2130969042
            };

    /**
     * Seven upper-band entries, with 2130969042 at index 1 and 2130969087 and 2130969088 at
     * indexes 2 and 3.
     */
    public static final int[] STYLEABLE_48 =
            {
                    2130968834,
                    2130969042,
                    2130969087,
                    2130969088,
                    2130969177,
                    2130969664,
                    2130969669
            };

    /**
     * Two consecutive entries. The first, 2130968690, is also the only entry of STYLEABLE_51.
     */
    public static final int[] STYLEABLE_49 =
            {
                    2130968690,
                    2130968691
            };

    /**
     * Seventeen entries. 16842766 at index 0 also appears in STYLEABLE_76, STYLEABLE_90,
     * STYLEABLE_91, STYLEABLE_119 and STYLEABLE_133, and the recurring pair 2130969645 and
     * 2130969653 sits at indexes 13 and 14.
     */
    public static final int[] STYLEABLE_50 =
            {
                    16842766,
                    2130968666,
                    2130968667,
                    2130968706,
                    2130969042,
                    2130969060,
                    2130969102,
                    2130969103,
                    2130969177,
                    2130969189,
                    2130969431,
                    2130969588,
                    2130969617,
                    2130969645,
                    2130969653,
                    2130969664,
                    2130969939
            };

    /**
     * One entry, equal to index 0 of STYLEABLE_49, yet still a separate array object of length 1.
     */
    public static final int[] STYLEABLE_51 =
            {
                    2130968690
            };

    /**
     * Two upper-band entries, 2130969245 and 2130969350.
     */
    public static final int[] STYLEABLE_52 =
            {
                    2130969245,
                    2130969350
            };

    /**
     * Seven consecutive values, 2130969148 to 2130969154, so each index equals the value minus
     * 2130969148.
     */
    public static final int[] STYLEABLE_53 =
            {
                    2130969148,
                    2130969149,
                    2130969150,
                    2130969151,
                    2130969152,
                    2130969153,
                    2130969154
            };

    /**
     * Ten entries split evenly: five lower-band values at indexes 0 to 4, then five upper-band
     * values at indexes 5 to 9.
     */
    public static final int[] STYLEABLE_54 =
            {
                    16844082,
                    16844083,
                    16844095,
                    16844143,
                    16844144,
                    2130969146,
                    2130969155,
                    2130969156,
                    2130969157,
                    2130969927
            };

    /**
     * Three entries: two lower-band values followed by 2130969160 at index 2.
     */
    public static final int[] STYLEABLE_55 =
            {
                    16843017,
                    16843264,
                    2130969160
            };

    /**
     * Three lower-band entries. STYLEABLE_57 is this array without 16842960, so 16842961 is index
     * 2 here but index 1 there.
     */
    public static final int[] STYLEABLE_56 =
            {
                    16842755,
                    16842960,
                    16842961
            };

    /**
     * Two lower-band entries, 16842755 and 16842961, each also present in STYLEABLE_56.
     */
    public static final int[] STYLEABLE_57 =
            {
                    16842755,
                    16842961
            };

    /**
     * Twelve entries, all in the lower band. The last four, 16844048 to 16844051, are consecutive.
     */
    public static final int[] STYLEABLE_58 =
            {
                    16843165,
                    16843166,
                    16843169,
                    16843170,
                    16843171,
                    16843172,
                    16843265,
                    16843275,
                    16844048,
                    16844049,
                    16844050,
                    16844051
            };

    /**
     * Two lower-band entries, with 16843173 first, as in STYLEABLE_37.
     */
    public static final int[] STYLEABLE_59 =
            {
                    16843173,
                    16844052
            };

    /**
     * Fourteen upper-band entries. Indexes 5 to 8 hold the consecutive values 2130969205 to
     * 2130969208.
     */
    public static final int[] STYLEABLE_60 =
            {
                    2130968631,
                    2130968702,
                    2130968725,
                    2130968932,
                    2130968953,
                    2130969205,
                    2130969206,
                    2130969207,
                    2130969208,
                    2130969530,
                    2130969619,
                    2130969620,
                    2130969622,
                    2130969955
            };

    /**
     * Eight upper-band entries. 2130969375 to 2130969377 and the trio 2130969532, 2130969534 and
     * 2130969535 also occur in STYLEABLE_24.
     */
    public static final int[] STYLEABLE_61 =
            {
                    2130969375,
                    2130969376,
                    2130969377,
                    2130969532,
                    2130969534,
                    2130969535,
                    2130969537,
                    2130969539
            };

    /**
     * Nineteen entries: twelve lower-band values, with 16843551 to 16843560 consecutive at indexes
     * 0 to 9, then seven upper-band values.
     */
    public static final int[] STYLEABLE_62 =
            {
                    16843551,
                    16843552,
                    16843553,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843770,
                    16843840,
                    2130968957,
                    2130969162,
                    2130969497,
                    2130969499,
                    2130969918,
                    2130969920,
                    2130969922
            };

    /**
     * Twenty-one entries. Its first sixteen match the first sixteen of STYLEABLE_65. The last five
     * differ by one step: 2130969957 to 2130969961 here against 2130969956 to 2130969960 there, so
     * index 16 holds different values in the two arrays.
     */
    public static final int[] STYLEABLE_63 =
            {
                    16843551,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843770,
                    16843840,
                    2130968957,
                    2130969162,
                    2130969497,
                    2130969499,
                    2130969920,
                    2130969922,
                    2130969957,
                    2130969958,
                    2130969959,
                    2130969960,
                    2130969961
            };

    /**
     * Twelve upper-band entries. Indexes 6 to 9 hold the consecutive values 2130969551 to
     * 2130969554.
     */
    public static final int[] STYLEABLE_64 =
            {
                    2130968957,
                    2130969018,
                    2130969162,
                    2130969255,
                    2130969499,
                    2130969549,
                    2130969551,
                    2130969552,
                    2130969553,
                    2130969554,
                    2130969680,
                    2130969920
            };

    /**
     * Same length, 21, as STYLEABLE_63 and identical to it for indexes 0 to 15. At index 16 it
     * holds 2130969956, a value STYLEABLE_63 lacks, while it lacks 2130969961.
     */
    public static final int[] STYLEABLE_65 =
            {
                    16843551,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843770,
                    16843840,
                    2130968957,
                    2130969162,
                    2130969497,
                    2130969499,
                    2130969920,
                    2130969922,
                    2130969956,
                    2130969957,
                    2130969958,
                    2130969959,
                    2130969960
            };

    /**
     * Thirteen upper-band entries, including the consecutive runs 2130969499 to 2130969501,
     * 2130969924 to 2130969926 and 2130969949 to 2130969951.
     */
    public static final int[] STYLEABLE_66 =
            {
                    2130969162,
                    2130969499,
                    2130969500,
                    2130969501,
                    2130969520,
                    2130969522,
                    2130969523,
                    2130969924,
                    2130969925,
                    2130969926,
                    2130969949,
                    2130969950,
                    2130969951
            };

    /**
     * Seventy-six entries: nine lower-band values, then 67 upper-band values. Like STYLEABLE_40,
     * it leaves out 2130969326, 2130969336 and 2130969337 inside its longest run.
     */
    public static final int[] STYLEABLE_67 =
            {
                    16842948,
                    16842996,
                    16842997,
                    16842999,
                    16843000,
                    16843001,
                    16843002,
                    16843701,
                    16843702,
                    2130968687,
                    2130968688,
                    2130968689,
                    2130968771,
                    2130968911,
                    2130968912,
                    2130969167,
                    2130969280,
                    2130969281,
                    2130969282,
                    2130969283,
                    2130969284,
                    2130969285,
                    2130969286,
                    2130969287,
                    2130969288,
                    2130969289,
                    2130969290,
                    2130969291,
                    2130969292,
                    2130969293,
                    2130969294,
                    2130969295,
                    2130969296,
                    2130969297,
                    2130969298,
                    2130969299,
                    2130969300,
                    2130969301,
                    2130969302,
                    2130969303,
                    2130969304,
                    2130969305,
                    2130969306,
                    2130969307,
                    2130969308,
                    2130969309,
                    2130969310,
                    2130969311,
                    2130969312,
                    2130969313,
                    2130969315,
                    2130969316,
                    2130969317,
                    2130969318,
                    2130969319,
                    2130969320,
                    2130969321,
                    2130969322,
                    2130969323,
                    2130969324,
                    2130969325,
                    2130969327,
                    2130969328,
                    2130969329,
                    2130969330,
                    2130969331,
                    2130969332,
                    2130969333,
                    2130969334,
                    2130969335,
                    2130969338,
                    2130969343,
                    2130969429,
                    2130969435,
                    2130969446,
                    2130969450
            };

    /**
     * Nine entries. Five lower-band values come before 2130969007, 2130969012, 2130969437 and
     * 2130969662.
     */
    public static final int[] STYLEABLE_68 =
            {
                    16842927,
                    16842948,
                    16843046,
                    16843047,
                    16843048,
                    2130969007,
                    2130969012,
                    2130969437,
                    2130969662
            };

    /**
     * Four lower-band entries, beginning with 16842931, the only entry of STYLEABLE_2.
     */
    public static final int[] STYLEABLE_69 =
            {
                    16842931,
                    16842996,
                    16842997,
                    16843137
            };

    /**
     * Two upper-band entries, 2130969209 and 2130969213.
     */
    public static final int[] STYLEABLE_70 =
            {
                    2130969209,
                    2130969213
            };

    /**
     * Two consecutive lower-band entries, 16843436 and 16843437.
     */
    public static final int[] STYLEABLE_71 =
            {
                    16843436,
                    16843437
            };

    /**
     * Five upper-band entries. The first four, 2130968659 to 2130968662, are consecutive.
     */
    public static final int[] STYLEABLE_72 =
            {
                    2130968659,
                    2130968660,
                    2130968661,
                    2130968662,
                    2130968666
            };

    /**
     * Six consecutive values, 2130969378 to 2130969383, so each index equals the value minus
     * 2130969378.
     */
    public static final int[] STYLEABLE_73 =
            {
                    2130969378,
                    2130969379,
                    2130969380,
                    2130969381,
                    2130969382,
                    2130969383
            };

    /**
     * Seven entries: two lower-band values, then 2130969031 and the consecutive run 2130969672 to
     * 2130969675.
     */
    public static final int[] STYLEABLE_74 =
            {
                    16843296,
                    16843916,
                    2130969031,
                    2130969672,
                    2130969673,
                    2130969674,
                    2130969675
            };

    /**
     * Twenty-two entries: six lower-band values, then sixteen upper-band values. 2130968941 at
     * index 8 is the value missing from the middle of STYLEABLE_116.
     */
    public static final int[] STYLEABLE_75 =
            {
                    16842964,
                    16843191,
                    16843192,
                    16843193,
                    16843194,
                    16843237,
                    2130968666,
                    2130968667,
                    2130968941,
                    2130969042,
                    2130969190,
                    2130969192,
                    2130969193,
                    2130969194,
                    2130969197,
                    2130969198,
                    2130969617,
                    2130969645,
                    2130969653,
                    2130969724,
                    2130969725,
                    2130969893
            };

    /**
     * Four entries: 16842766 at index 0, then 2130968778, 2130969642 and 2130969679.
     */
    public static final int[] STYLEABLE_76 =
            {
                    16842766,
                    2130968778,
                    2130969642,
                    2130969679
            };

    /**
     * Eleven entries. They end with 2130969973 to 2130969975, and 2130969975 is the largest value
     * in any array. Adding more than 2147483647 - 2130969975 = 16513672 to it overflows int and
     * wraps to a negative number.
     */
    public static final int[] STYLEABLE_77 =
            {
                    16843277,
                    2130968666,
                    2130968980,
                    2130968981,
                    2130968982,
                    2130968983,
                    2130969514,
                    2130969600,
                    2130969973,
                    2130969974,
                    2130969975
            };

    /**
     * Ten entries: the consecutive lower-band values 16843191 to 16843194, then six upper-band
     * values.
     */
    public static final int[] STYLEABLE_78 =
            {
                    16843191,
                    16843192,
                    16843193,
                    16843194,
                    2130969226,
                    2130969238,
                    2130969239,
                    2130969246,
                    2130969247,
                    2130969252
            };

    /**
     * Thirteen entries. 2130968782 to 2130968785 are consecutive, and the recurring pair
     * 2130969645 and 2130969653 sits at indexes 8 and 9.
     */
    public static final int[] STYLEABLE_79 =
            {
                    16843237,
                    2130968754,
                    2130968780,
                    2130968782,
                    2130968783,
                    2130968784,
                    2130968785,
                    2130969617,
                    2130969645,
                    2130969653,
                    2130969713,
                    2130969724,
                    2130969725
            };

    /**
     * Eleven entries. The two values of STYLEABLE_83 sit here at indexes 5 and 10, and 2130969941
     * at index 10 is also the only entry of STYLEABLE_128.
     */
    public static final int[] STYLEABLE_80 =
            {
                    16843015,
                    2130968731,
                    2130968733,
                    2130968735,
                    2130968736,
                    2130968741,
                    2130968770,
                    2130968787,
                    2130969064,
                    2130969072,
                    2130969941
            };

    /**
     * Two consecutive upper-band entries, 2130969714 and 2130969715.
     */
    public static final int[] STYLEABLE_81 =
            {
                    2130969714,
                    2130969715
            };

    /**
     * Five upper-band entries. 2130969010 and 2130969011 are consecutive and also appear in
     * STYLEABLE_102.
     */
    public static final int[] STYLEABLE_82 =
            {
                    2130969008,
                    2130969010,
                    2130969011,
                    2130969013,
                    2130969264
            };

    /**
     * Two entries, both present in STYLEABLE_80 but at indexes 5 and 10 there instead of 0 and 1.
     */
    public static final int[] STYLEABLE_83 =
            {
                    2130968741,
                    2130969941
            };

    /**
     * Just the pair 2130969645 and 2130969653 that recurs across many other arrays.
     */
    public static final int[] STYLEABLE_84 =
            {
                    2130969645,
                    2130969653
            };

    /**
     * Seven upper-band entries in two consecutive runs: 2130969856 to 2130969859, then 2130969911
     * to 2130969913.
     */
    public static final int[] STYLEABLE_85 =
            {
                    2130969856,
                    2130969857,
                    2130969858,
                    2130969859,
                    2130969911,
                    2130969912,
                    2130969913
            };

    /**
     * Three entries. The last two also end STYLEABLE_87; only index 0 differs between the two
     * arrays.
     */
    public static final int[] STYLEABLE_86 =
            {
                    16843958,
                    16844159,
                    2130969349
            };

    /**
     * Three entries. It matches STYLEABLE_86 except that index 0 holds 16842804 instead of
     * 16843958.
     */
    public static final int[] STYLEABLE_87 =
            {
                    16842804,
                    16844159,
                    2130969349
            };

    /**
     * Three upper-band entries, 2130968666, 2130968822 and 2130969256.
     */
    public static final int[] STYLEABLE_88 =
            {
                    2130968666,
                    2130968822,
                    2130969256
            };

    /**
     * Five upper-band entries, none consecutive, the last being 2130969879.
     */
    public static final int[] STYLEABLE_89 =
            {
                    2130969369,
                    2130969371,
                    2130969507,
                    2130969733,
                    2130969879
            };

    /**
     * Six lower-band entries. STYLEABLE_91 contains five of them but not 16843232, so that array
     * does not include this one.
     */
    public static final int[] STYLEABLE_90 =
            {
                    16842766,
                    16842960,
                    16843156,
                    16843230,
                    16843231,
                    16843232
            };

    /**
     * Twenty-three entries: thirteen lower-band values, then ten upper-band values. 16843230 and
     * 16843231 are followed by 16843233, leaving out the 16843232 that STYLEABLE_90 has.
     */
    public static final int[] STYLEABLE_91 =
            {
                    16842754,
                    16842766,
                    16842960,
                    16843014,
                    16843156,
                    16843230,
                    16843231,
                    16843233,
                    16843234,
                    16843235,
                    16843236,
                    16843237,
                    16843375,
                    2130968592,
                    2130968612,
                    2130968614,
                    2130968630,
                    2130968915,
                    2130969197,
                    2130969198,
                    2130969518,
                    2130969660,
                    2130969901
            };

    /**
     * Nine entries. Indexes 1 to 6 hold the consecutive lower-band values 16843052 to 16843057.
     */
    public static final int[] STYLEABLE_92 =
            {
                    16842926,
                    16843052,
                    16843053,
                    16843054,
                    16843055,
                    16843056,
                    16843057,
                    2130969587,
                    2130969726
            };

    /**
     * Six consecutive values, 2130969451 to 2130969456, so each index equals the value minus
     * 2130969451.
     */
    public static final int[] STYLEABLE_93 =
            {
                    2130969451,
                    2130969452,
                    2130969453,
                    2130969454,
                    2130969455,
                    2130969456
            };

    /**
     * Ten upper-band entries. 2130969593 to 2130969595 are consecutive at indexes 6 to 8.
     */
    public static final int[] STYLEABLE_94 =
            {
                    2130968634,
                    2130968637,
                    2130969018,
                    2130969496,
                    2130969498,
                    2130969549,
                    2130969593,
                    2130969594,
                    2130969595,
                    2130969920
            };

    /**
     * Two upper-band entries, 2130969521 and 2130969524.
     */
    public static final int[] STYLEABLE_95 =
            {
                    2130969521,
                    2130969524
            };

    /**
     * Six upper-band entries, with 2130969272 at index 2 also present in STYLEABLE_40.
     */
    public static final int[] STYLEABLE_96 =
            {
                    2130968640,
                    2130968954,
                    2130969272,
                    2130969457,
                    2130969497,
                    2130969665
            };

    /**
     * Two upper-band entries. 2130969273 also occurs in STYLEABLE_138.
     */
    public static final int[] STYLEABLE_97 =
            {
                    2130968985,
                    2130969273
            };

    /**
     * Three consecutive values, 2130969783 to 2130969785.
     */
    public static final int[] STYLEABLE_98 =
            {
                    2130969783,
                    2130969784,
                    2130969785
            };

    /**
     * Five entries: three lower-band values, then 2130969374 and 2130969645.
     */
    public static final int[] STYLEABLE_99 =
            {
                    16843093,
                    16843097,
                    16843173,
                    2130969374,
                    2130969645
            };

    /**
     * Sixteen upper-band entries. 2130969249 to 2130969252 are consecutive at indexes 10 to 13.
     */
    public static final int[] STYLEABLE_100 =
            {
                    2130968615,
                    2130968666,
                    2130969042,
                    2130969224,
                    2130969225,
                    2130969230,
                    2130969231,
                    2130969235,
                    2130969236,
                    2130969237,
                    2130969249,
                    2130969250,
                    2130969251,
                    2130969252,
                    2130969261,
                    2130969438
            };

    /**
     * Eight upper-band entries, ending with the recurring pair 2130969645 and 2130969653.
     */
    public static final int[] STYLEABLE_101 =
            {
                    2130969170,
                    2130969233,
                    2130969440,
                    2130969532,
                    2130969537,
                    2130969539,
                    2130969645,
                    2130969653
            };

    /**
     * Thirty-six entries: four lower-band values, then 32 upper-band values. 2130969237 to
     * 2130969244 run without a gap from index 17 to 24.
     */
    public static final int[] STYLEABLE_102 =
            {
                    16842931,
                    16842964,
                    16842973,
                    16843039,
                    2130968709,
                    2130969010,
                    2130969011,
                    2130969029,
                    2130969042,
                    2130969170,
                    2130969225,
                    2130969227,
                    2130969229,
                    2130969230,
                    2130969231,
                    2130969232,
                    2130969237,
                    2130969238,
                    2130969239,
                    2130969240,
                    2130969241,
                    2130969242,
                    2130969243,
                    2130969244,
                    2130969248,
                    2130969250,
                    2130969252,
                    2130969253,
                    2130969438,
                    2130969645,
                    2130969653,
                    2130969727,
                    2130969728,
                    2130969729,
                    2130969730,
                    2130969902
            };

    /**
     * Two upper-band entries, 2130968819 and 2130969781.
     */
    public static final int[] STYLEABLE_103 =
            {
                    2130968819,
                    2130969781
            };

    /**
     * Nineteen upper-band entries. 2130969015 to 2130969017 and 2130969694 to 2130969698 are the
     * consecutive runs.
     */
    public static final int[] STYLEABLE_104 =
            {
                    2130968647,
                    2130969015,
                    2130969016,
                    2130969017,
                    2130969348,
                    2130969425,
                    2130969434,
                    2130969502,
                    2130969512,
                    2130969526,
                    2130969618,
                    2130969694,
                    2130969695,
                    2130969696,
                    2130969697,
                    2130969698,
                    2130969903,
                    2130969904,
                    2130969905
            };

    /**
     * Three entries: two lower-band values, then 2130969529.
     */
    public static final int[] STYLEABLE_105 =
            {
                    16843126,
                    16843465,
                    2130969529
            };

    /**
     * A single upper-band entry, 2130969710.
     */
    public static final int[] STYLEABLE_106 =
            {
                    2130969710
            };

    /**
     * Five entries: two lower-band values, then 2130969314, 2130969497 and 2130969952.
     */
    public static final int[] STYLEABLE_107 =
            {
                    16842972,
                    16843551,
                    2130969314,
                    2130969497,
                    2130969952
            };

    /**
     * One entry, 2130969406, the same value as index 1 of STYLEABLE_34.
     */
    public static final int[] STYLEABLE_108 =
            {
                    2130969406
            };

    /**
     * Two upper-band entries, 2130969448 and 2130969944.
     */
    public static final int[] STYLEABLE_109 =
            {
                    2130969448,
                    2130969944
            };

    /**
     * Two upper-band entries, 2130969531 and 2130969538.
     */
    public static final int[] STYLEABLE_110 =
            {
                    2130969531,
                    2130969538
            };

    /**
     * Twelve entries: three lower-band values, then nine upper-band values, with 2130969104 to
     * 2130969108 consecutive at indexes 3 to 7.
     */
    public static final int[] STYLEABLE_111 =
            {
                    16842948,
                    16842987,
                    16842993,
                    2130969104,
                    2130969105,
                    2130969106,
                    2130969107,
                    2130969108,
                    2130969274,
                    2130969615,
                    2130969685,
                    2130969700
            };

    /**
     * A single upper-band entry, 2130969218.
     */
    public static final int[] STYLEABLE_112 =
            {
                    2130969218
            };

    /**
     * A single upper-band entry, 2130968697.
     */
    public static final int[] STYLEABLE_113 =
            {
                    2130968697
            };

    /**
     * Thirteen entries: three lower-band values, then ten upper-band values ending with
     * 2130969877.
     */
    public static final int[] STYLEABLE_114 =
            {
                    16842804,
                    16843087,
                    16843088,
                    2130968666,
                    2130968986,
                    2130968989,
                    2130969042,
                    2130969159,
                    2130969178,
                    2130969507,
                    2130969724,
                    2130969725,
                    2130969877
            };

    /**
     * Twenty-nine entries: seven lower-band values at indexes 0 to 6, then 22 upper-band values.
     */
    public static final int[] STYLEABLE_115 =
            {
                    16842804,
                    16842970,
                    16843039,
                    16843087,
                    16843088,
                    16843296,
                    16843364,
                    2130968635,
                    2130968636,
                    2130968649,
                    2130968656,
                    2130968666,
                    2130968824,
                    2130968905,
                    2130968988,
                    2130969165,
                    2130969170,
                    2130969178,
                    2130969199,
                    2130969271,
                    2130969596,
                    2130969597,
                    2130969628,
                    2130969629,
                    2130969630,
                    2130969731,
                    2130969740,
                    2130969940,
                    2130969953
            };

    /**
     * Ten upper-band entries, 2130968936 to 2130968940 and 2130968942 to 2130968946. The missing
     * 2130968941 gets insertion point 5, so Arrays.binarySearch returns -6.
     */
    public static final int[] STYLEABLE_116 =
            {
                    2130968936,
                    2130968937,
                    2130968938,
                    2130968939,
                    2130968940,
                    2130968942,
                    2130968943,
                    2130968944,
                    2130968945,
                    2130968946
            };

    /**
     * Eleven entries. The first seven, 2130968922 to 2130968928, are consecutive, so index equals
     * value minus 2130968922 only for indexes 0 to 6.
     */
    public static final int[] STYLEABLE_117 =
            {
                    2130968922,
                    2130968923,
                    2130968924,
                    2130968925,
                    2130968926,
                    2130968927,
                    2130968928,
                    2130969645,
                    2130969653,
                    2130969724,
                    2130969725
            };

    /**
     * Eight entries. They open with the same three lower-band values as STYLEABLE_24 and close
     * with the pair 2130969645 and 2130969653.
     */
    public static final int[] STYLEABLE_118 =
            {
                    16843039,
                    16843040,
                    16843840,
                    2130968666,
                    2130968692,
                    2130968935,
                    2130969645,
                    2130969653
            };

    /**
     * Twenty-five entries: five lower-band values, then twenty upper-band values, including the
     * consecutive run 2130969907 to 2130969909.
     */
    public static final int[] STYLEABLE_119 =
            {
                    16842766,
                    16842788,
                    16843078,
                    16843486,
                    16843487,
                    2130969168,
                    2130969169,
                    2130969259,
                    2130969260,
                    2130969449,
                    2130969854,
                    2130969855,
                    2130969860,
                    2130969861,
                    2130969862,
                    2130969866,
                    2130969867,
                    2130969868,
                    2130969872,
                    2130969873,
                    2130969874,
                    2130969907,
                    2130969908,
                    2130969909,
                    2130969914
            };

    /**
     * Three consecutive values, 2130969682 to 2130969684.
     */
    public static final int[] STYLEABLE_120 =
            {
                    2130969682,
                    2130969683,
                    2130969684
            };

    /**
     * Ten entries. 16843039 is followed by nine upper-band values, with 2130969042 at index 6.
     */
    public static final int[] STYLEABLE_121 =
            {
                    16843039,
                    2130968613,
                    2130968638,
                    2130968663,
                    2130968666,
                    2130968667,
                    2130969042,
                    2130969426,
                    2130969645,
                    2130969653
            };

    /**
     * Five entries. Four lower-band values come before 2130969571, which is also in STYLEABLE_1
     * and STYLEABLE_135.
     */
    public static final int[] STYLEABLE_122 =
            {
                    16842930,
                    16843126,
                    16843131,
                    16843362,
                    2130969571
            };

    /**
     * Two entries, 16842960 and 2130968913; the second is also index 0 of STYLEABLE_139.
     */
    public static final int[] STYLEABLE_123 =
            {
                    16842960,
                    2130968913
            };

    /**
     * Same six values in the same order as STYLEABLE_8, yet a separate object, so identity
     * comparison between the two is false.
     */
    public static final int[] STYLEABLE_124 =
            {
                    16843036,
                    16843156,
                    16843157,
                    16843158,
                    16843532,
                    16843533
            };

    /**
     * A single entry, 16843161, the last entry of STYLEABLE_9.
     */
    public static final int[] STYLEABLE_125 =
            {
                    16843161
            };

    /**
     * A single upper-band entry, 2130968990.
     */
    public static final int[] STYLEABLE_126 =
            {
                    2130968990
            };

    /**
     * Fourteen entries: three lower-band values, then eleven upper-band values, with 2130969863 to
     * 2130969865 consecutive.
     */
    public static final int[] STYLEABLE_127 =
            {
                    16843044,
                    16843045,
                    16843074,
                    2130969667,
                    2130969693,
                    2130969744,
                    2130969745,
                    2130969749,
                    2130969863,
                    2130969864,
                    2130969865,
                    2130969906,
                    2130969916,
                    2130969917
            };

    /**
     * A single entry, 2130969941, which also ends STYLEABLE_80 and STYLEABLE_83.
     */
    public static final int[] STYLEABLE_128 =
            {
                    2130969941
            };

    /**
     * Three lower-band entries, 16842754, 16842994 and 16843087.
     */
    public static final int[] STYLEABLE_129 =
            {
                    16842754,
                    16842994,
                    16843087
            };

    /**
     * Twenty-seven entries spanning 2130969752 to 2130969780, a range of 29 values with 2130969774
     * and 2130969777 missing. Index equals value minus 2130969752 only up to index 21; after each
     * gap the offset grows by one.
     */
    public static final int[] STYLEABLE_130 =
            {
                    2130969752,
                    2130969753,
                    2130969754,
                    2130969755,
                    2130969756,
                    2130969757,
                    2130969758,
                    2130969759,
                    2130969760,
                    2130969761,
                    2130969762,
                    2130969763,
                    2130969764,
                    2130969765,
                    2130969766,
                    2130969767,
                    2130969768,
                    2130969769,
                    2130969770,
                    2130969771,
                    2130969772,
                    2130969773,
                    2130969775,
                    2130969776,
                    2130969778,
                    2130969779,
                    2130969780
            };

    /**
     * Sixteen entries: twelve lower-band values, then four upper-band values that match the tail
     * of STYLEABLE_18.
     */
    public static final int[] STYLEABLE_131 =
            {
                    16842901,
                    16842902,
                    16842903,
                    16842904,
                    16842906,
                    16842907,
                    16843105,
                    16843106,
                    16843107,
                    16843108,
                    16843692,
                    16844165,
                    2130969147,
                    2130969156,
                    2130969786,
                    2130969841
            };

    /**
     * A single upper-band entry, 2130969836.
     */
    public static final int[] STYLEABLE_132 =
            {
                    2130969836
            };

    /**
     * Seventy-four entries: seven lower-band values, then 67 upper-band values. The recurring pair
     * 2130969645 and 2130969653 appears near the end, before the run 2130969703 to 2130969709.
     */
    public static final int[] STYLEABLE_133 =
            {
                    16842766,
                    16842906,
                    16843039,
                    16843071,
                    16843088,
                    16843095,
                    16843098,
                    2130968714,
                    2130968715,
                    2130968716,
                    2130968717,
                    2130968718,
                    2130968719,
                    2130968720,
                    2130968721,
                    2130968722,
                    2130968723,
                    2130968724,
                    2130968947,
                    2130968948,
                    2130968949,
                    2130968950,
                    2130968951,
                    2130968952,
                    2130968955,
                    2130968956,
                    2130969050,
                    2130969051,
                    2130969052,
                    2130969053,
                    2130969054,
                    2130969055,
                    2130969056,
                    2130969057,
                    2130969065,
                    2130969067,
                    2130969068,
                    2130969069,
                    2130969070,
                    2130969071,
                    2130969073,
                    2130969074,
                    2130969078,
                    2130969172,
                    2130969173,
                    2130969174,
                    2130969175,
                    2130969181,
                    2130969182,
                    2130969183,
                    2130969184,
                    2130969544,
                    2130969545,
                    2130969546,
                    2130969547,
                    2130969548,
                    2130969559,
                    2130969560,
                    2130969561,
                    2130969584,
                    2130969585,
                    2130969586,
                    2130969645,
                    2130969653,
                    2130969703,
                    2130969704,
                    2130969705,
                    2130969706,
                    2130969707,
                    2130969708,
                    2130969709,
                    2130969737,
                    2130969738,
                    2130969739
            };

    /**
     * Three entries: 16842804, then the consecutive 2130969058 and 2130969059.
     */
    public static final int[] STYLEABLE_134 =
            {
                    16842804,
                    2130969058,
                    2130969059
            };

    /**
     * Thirty entries. Indexes 5 to 10 hold 2130968916 to 2130968921, the same six consecutive
     * values that fill indexes 3 to 8 of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_135 =
            {
                    16842927,
                    16843072,
                    2130968732,
                    2130968832,
                    2130968833,
                    2130968916,
                    2130968917,
                    2130968918,
                    2130968919,
                    2130968920,
                    2130968921,
                    2130969368,
                    2130969370,
                    2130969427,
                    2130969438,
                    2130969505,
                    2130969506,
                    2130969571,
                    2130969732,
                    2130969734,
                    2130969735,
                    2130969878,
                    2130969882,
                    2130969883,
                    2130969884,
                    2130969885,
                    2130969886,
                    2130969887,
                    2130969889,
                    2130969890
            };

    /**
     * Eight entries: seven lower-band values, then one upper-band value, 2130968666, at index 7.
     */
    public static final int[] STYLEABLE_136 =
            {
                    16842804,
                    16842904,
                    16842965,
                    16842998,
                    16843071,
                    16843072,
                    16843087,
                    2130968666
            };

    /**
     * Twelve entries: eleven lower-band values, 16843552 to 16843560 plus 16843770 and 16843840,
     * then 2130969918 at index 11.
     */
    public static final int[] STYLEABLE_137 =
            {
                    16843552,
                    16843553,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843770,
                    16843840,
                    2130969918
            };

    /**
     * Eleven entries: 16842960 at index 0, then ten upper-band values ending with 2130969919 and
     * 2130969921.
     */
    public static final int[] STYLEABLE_138 =
            {
                    16842960,
                    2130968655,
                    2130968909,
                    2130968910,
                    2130969035,
                    2130969273,
                    2130969494,
                    2130969549,
                    2130969701,
                    2130969919,
                    2130969921
            };

    /**
     * Five entries: 2130968913, then the consecutive run 2130969609 to 2130969612.
     */
    public static final int[] STYLEABLE_139 =
            {
                    2130968913,
                    2130969609,
                    2130969610,
                    2130969611,
                    2130969612
            };

    /**
     * Five entries. 16842752 at index 0 is the smallest value in any array here.
     */
    public static final int[] STYLEABLE_140 =
            {
                    16842752,
                    16842970,
                    2130969533,
                    2130969536,
                    2130969852
            };

    /**
     * Three entries: 16842964, then the consecutive 2130968666 and 2130968667.
     */
    public static final int[] STYLEABLE_141 =
            {
                    16842964,
                    2130968666,
                    2130968667
            };

    /**
     * A single lower-band entry, 16842948, which also opens STYLEABLE_39, STYLEABLE_40,
     * STYLEABLE_42 and STYLEABLE_67.
     */
    public static final int[] STYLEABLE_142 =
            {
                    16842948
            };

    /**
     * The last field: three lower-band entries, 16842960, 16842994 and 16842995. Being declared
     * last, it is also the last array created during class initialization.
     */
    public static final int[] STYLEABLE_143 =
            {
                    16842960,
                    16842994,
                    16842995
            };

}
