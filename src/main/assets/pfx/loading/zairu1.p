zairu1
- Delay -
active: false
- Duration - 
lowMin: 1000.0
lowMax: 1000.0
- Image Path -
zairu1.png
